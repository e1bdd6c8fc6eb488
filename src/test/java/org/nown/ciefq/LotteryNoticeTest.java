package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.axis.dete.talent.ShimmeringLayerActivity;
import unnamed.ConfirmDialog;
import unnamed.UserSession;

/** J59: the server's first-recharge lottery notice (IM type 1800, action 4) asks to go to the lottery; going opens the lottery wheel. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class LotteryNoticeTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void goingToTheLotteryOpensTheWheel() throws Exception {
    TimonDelegateActivity main = MainScreenTopUpPromptTest.mainScreenGetsNotice("{\"DRMAehcfEg===\":4}", 1800);
    DialogFragment[] asked = new DialogFragment[1];
    Idle.expect(() -> (asked[0] = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getName())) != null
        && asked[0].getDialog() != null && asked[0].getDialog().isShowing());
    asked[0].getDialog().findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();
    shadowOf(Looper.getMainLooper()).idle(); // the router posts the start
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(ShimmeringLayerActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
    Idle.close(MainScreenTopUpPromptTest.noticed);
  }
}
