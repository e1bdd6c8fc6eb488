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
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.frames.request.OCOCRPointActivity;
import unnamed.UserSession;

/** J05: logs in with a phone number and password that the server holds; the server accepts the login. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PhoneLoginTest {
  @Test
  public void heldPhoneAndPasswordAreAccepted() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens it runs
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), OCOCRPointActivity.class)
        .putExtra(OCOCRPointActivity.PHONE_EXTRA_KEY, "13800000000")
        .putExtra(OCOCRPointActivity.ZONE_EXTRA_KEY, 86);
    OCOCRPointActivity activity = Robolectric.buildActivity(OCOCRPointActivity.class, intent).setup().get();
    ((EditText) activity.findViewById(R.id.mihaa_activity_account_login_password)).setText("123456");

    // The login's end (the next screen) is out of reach here (see LoginJob).
    LoginJob.run(() -> activity.findViewById(R.id.mihaa_activity_account_login_btn_login).performClick());

    // Only a login the server accepts (doLogin's success) makes the main screen the app's entry.
    assertEquals(TimonDelegateActivity.class.getName(), SnsCapaAlbumExport.getInstance().getCachedInfo());
    assertEquals("RA===86Qg===13800000000", UserSession.getAccount());
    assertEquals("123456", UserSession.getPassword());
  }
}
