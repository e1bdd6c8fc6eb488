package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.frames.request.LiveFollowOperatorActivity;
import subarea.filepath.frames.request.OCOCRPointActivity;

/** J04/J05: the login landing's phone row opens phone login. */
@RunWith(RobolectricTestRunner.class)
public class LandingPhoneRowTest {
  @Test
  public void phoneRowOpensPhoneLogin() {
    Activity landing = Robolectric.buildActivity(LiveFollowOperatorActivity.class).setup().get();
    landing.findViewById(R.id.mihaa_rl_phone).performClick();
    assertEquals(OCOCRPointActivity.class.getName(),
        shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
  }
}
