package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.axis.dete.talent.ChatPhotoBrowserMenuCompSaveToDingDriveActivity;

/** J09: the onboarding's last step, the user agreement (UserProtocolFragment), joins the app: its button opens the main screen in a new task. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class UserAgreementJoinTest {
  @Test
  public void agreeingOpensTheMainScreen() {
    ChatPhotoBrowserMenuCompSaveToDingDriveActivity step =
        Robolectric.buildActivity(ChatPhotoBrowserMenuCompSaveToDingDriveActivity.class).setup().get(); // as the profile step opens it
    shadowOf(Looper.getMainLooper()).idle();

    step.findViewById(R.id.mihaa_iv_user_protocol_submit).performClick();

    Intent main = shadowOf(step).getNextStartedActivity();
    assertEquals(TimonDelegateActivity.class.getName(), main.getComponent().getClassName());
    assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
  }
}
