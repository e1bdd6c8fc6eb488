package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.axis.dete.talent.LiveNewAudienceFinishResponseModelActivity;
import subarea.filepath.axis.dete.talent.NaviUGCReportControllerActivity;
import unnamed.ReportFragment;

/** J67/J72: the me tab's bottom card rows, tapped, open their screens: feedback and settings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MeTabSettingsCardRowsTest {
  @Test
  public void feedbackAndSettingsRowsOpenTheirScreens() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    TimonDelegateActivity main = MeTabShowsUserNameTest.openMeTab();
    shadowOf(Looper.getMainLooper()).idle();
    ReportFragment me = (ReportFragment) main.getSupportFragmentManager().findFragmentByTag("me");
    Idle.until(() -> ReportFragment.getViewModelOf(me).getViewState().getSecondaryCounter().getIntValue() != -1); // the tab's wallet answer

    assertEquals(LiveNewAudienceFinishResponseModelActivity.class.getName(), tap(main, me, org.nown.ciefq.R.string.mihaa_feedback));
    assertEquals(NaviUGCReportControllerActivity.class.getName(), tap(main, me, org.nown.ciefq.R.string.mihaa_setting));
    Idle.close(MeTabShowsUserNameTest.meTab);
  }

  private static String tap(TimonDelegateActivity main, ReportFragment me, int label) {
    SemanticsNode root = MeTabShowsUserNameTest.root(me);
    SemanticsNode row = clickableAround(root, main.getString(label));
    row.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    shadowOf(Looper.getMainLooper()).idle();
    Intent started = shadowOf(main).getNextStartedActivity();
    return started == null ? "nothing" : started.getComponent().getClassName();
  }

  /** The innermost clickable node whose subtree shows the text. */
  static SemanticsNode clickableAround(SemanticsNode node, String text) {
    for (SemanticsNode child : node.getChildren()) {
      SemanticsNode hit = clickableAround(child, text);
      if (hit != null) return hit;
    }
    return node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && MeTabShowsUserNameTest.showsText(node, text) ? node : null;
  }
}
