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
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import unnamed.MomentFragment;

/**
 * J11: after a registration's login the main screen, which the register page opens without the login flag, opens on
 * the tab the login's answer names (its kind, 1), as after a phone login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RegisterOpensNamedTabTest {
  @Test
  public void mainScreenAfterRegisterOpensTheNamedTab() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    PhoneRegisterTest.register("13900000002");
    Idle.until(() -> SnsCapaAlbumExport.getInstance().getPendingIntent() != null);

    // The screen the register page opens next (navigateToNext: the main screen, no flag); the login's
    // own end is out of reach here (see LoginJob).
    ActivityController<TimonDelegateActivity> controller = Robolectric.buildActivity(TimonDelegateActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), TimonDelegateActivity.class)).setup();
    TimonDelegateActivity screen = controller.get();
    Fragment moments = screen.getSupportFragmentManager().findFragmentByTag("moments");
    assertTrue("the login's named tab should show", moments instanceof MomentFragment && moments.isVisible());
    Idle.close(controller);
  }
}
