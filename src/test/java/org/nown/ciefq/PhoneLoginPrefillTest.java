package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.request.OCOCRPointActivity;
import unnamed.ProfileCacheManager;

/** J05: the phone login, opened again after a login, shows the number that logged in last. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PhoneLoginPrefillTest {
  @Test
  public void showsTheLastLoginsNumber() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), OCOCRPointActivity.class)
        .putExtra(OCOCRPointActivity.PHONE_EXTRA_KEY, "13800000000")
        .putExtra(OCOCRPointActivity.ZONE_EXTRA_KEY, 86);
    OCOCRPointActivity login = Robolectric.buildActivity(OCOCRPointActivity.class, intent).setup().get();
    ((EditText) login.findViewById(R.id.mihaa_activity_account_login_password)).setText("123456");
    LoginJob.run(() -> login.findViewById(R.id.mihaa_activity_account_login_btn_login).performClick());
    // The login's success path stops at EventTracker (README "Known limits") before it keeps the
    // server's answer (SessionManager2.record -> applyServerConfig): that step, with the answer.
    ProfileCacheManager.getInstance().applyServerConfig(LoginJob.signInHeldAccount().toString());

    OCOCRPointActivity again = Robolectric.buildActivity(OCOCRPointActivity.class).setup().get();
    assertEquals("13800000000",
        ((EditText) again.findViewById(R.id.mihaa_activity_account_login_phone_number)).getText().toString());
  }
}
