package org.nown.ciefq;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import unnamed.MomentFragment;

/** J11: after a phone login the main screen opens on the tab the login's answer names (the phone login's kind, 1). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class LoginOpensNamedTabTest {
  @Test
  public void mainScreenAfterLoginOpensTheNamedTab() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    PhoneLoginTest.logIn();

    // The screen the login opens next (navigateAfterLogin), with its flag.
    Intent main = new Intent(RuntimeEnvironment.getApplication(), TimonDelegateActivity.class)
        .putExtra(TimonDelegateActivity.KEY_FLAG, true);
    ActivityController<TimonDelegateActivity> controller = Robolectric.buildActivity(TimonDelegateActivity.class, main).setup();
    TimonDelegateActivity screen = controller.get();
    Fragment moments = screen.getSupportFragmentManager().findFragmentByTag("moments");
    assertTrue(moments instanceof MomentFragment && moments.isVisible());
    Idle.close(controller);
  }
}
