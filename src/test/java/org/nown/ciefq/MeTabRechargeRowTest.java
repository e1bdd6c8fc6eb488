package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.compose.ui.semantics.SemanticsActions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import unnamed.ApiEndpoints;
import unnamed.ReportFragment;

/** J67/J58: the me tab's first-recharge gift bag, once the wallet has answered, opens the wallet's recharge page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MeTabRechargeRowTest {
  @Test
  public void giftBagOpensTheRechargePage() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    TimonDelegateActivity main = MeTabShowsUserNameTest.openMeTab();
    ReportFragment me = (ReportFragment) main.getSupportFragmentManager().findFragmentByTag("me");
    String bag = main.getString(R.string.mihaa_first_recharge_title);
    Idle.expect(() -> MeTabSettingsCardRowsTest.clickableAround(MeTabShowsUserNameTest.root(me), bag) != null); // drawn once the wallet answers

    MeTabSettingsCardRowsTest.clickableAround(MeTabShowsUserNameTest.root(me), bag)
        .getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    shadowOf(Looper.getMainLooper()).idle();
    Intent started = shadowOf(main).getNextStartedActivity();
    assertEquals(LinkAttrArrayEntityActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(ApiEndpoints.tokenUrl, started.getStringExtra(CelloObserverRegisteringView.EXTRA_URL));
    Idle.close(MeTabShowsUserNameTest.meTab);
  }
}
