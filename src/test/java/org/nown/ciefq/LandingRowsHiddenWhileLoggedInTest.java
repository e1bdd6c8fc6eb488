package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.frames.request.LiveFollowOperatorActivity;
import unnamed.UserSession;

/** J04: the login landing registers with the activity tracker, which hides its Google and Facebook rows while a session is active. */
@RunWith(RobolectricTestRunner.class)
public class LandingRowsHiddenWhileLoggedInTest {
  @Test
  public void aLoggedInUserSeesNoSignInRows() {
    UserSession.state = 1; // a session is active
    try {
      LiveFollowOperatorActivity landing = Robolectric.buildActivity(LiveFollowOperatorActivity.class).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(View.GONE, landing.findViewById(R.id.mihaa_rl_google).getVisibility());
      assertEquals(View.GONE, landing.findViewById(R.id.mihaa_rl_fb).getVisibility());
    } finally {
      UserSession.state = 0;
    }
  }
}
