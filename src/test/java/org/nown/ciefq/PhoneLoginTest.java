package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import subarea.filepath.frames.request.OCOCRPointActivity;

/** J05: logs in with a phone number and password that the server holds and leaves the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PhoneLoginTest {
  @Test
  public void heldPhoneAndPasswordGetPastTheLoginScreen() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), OCOCRPointActivity.class)
        .putExtra(OCOCRPointActivity.PHONE_EXTRA_KEY, "13800000000")
        .putExtra(OCOCRPointActivity.ZONE_EXTRA_KEY, 86);
    OCOCRPointActivity activity = Robolectric.buildActivity(OCOCRPointActivity.class, intent).setup().get();
    ((EditText) activity.findViewById(R.id.mihaa_activity_account_login_password)).setText("123456");
    activity.findViewById(R.id.mihaa_activity_account_login_btn_login).performClick();

    ShadowActivity shadow = shadowOf(activity);
    Intent next = null;
    for (int i = 0; i < 200 && next == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      next = shadow.getNextStartedActivity();
      if (next == null) Thread.sleep(25);
    }
    assertNotNull("no screen after login", next);
    assertTrue(activity.isFinishing());
  }
}
