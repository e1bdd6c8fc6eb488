package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.request.GetUgcStoreItemListReqActivity;
import unnamed.UserSession;

/** J06: a verified new phone number sets a password and registers; the new account then logs in with it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PhoneRegisterTest {
  @Test
  public void newPhoneRegistersAndLogsInWithItsPassword() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    register("13900000001");

    // Only an accepted registration goes on to log in. The login's own end (the next screen) is out
    // of reach here: its success path reaches EventTracker, whose hidden date pattern doesn't parse.
    String account = "RA===86Qg===13900000001";
    for (int i = 0; i < 200 && !account.equals(UserSession.getAccount()); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(25);
    }
    assertEquals(account, UserSession.getAccount());
    assertEquals("654321", UserSession.getPassword());
  }

  /** The register page for a verified new phone (the login screen opens it): the password typed, finish tapped. */
  static void register(String phone) throws InterruptedException {
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the login screen that opens it runs
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetUgcStoreItemListReqActivity.class)
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_PHONE, phone)
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_TOKEN, "sms-token")
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_COUNTRY_CODE, "RA===86");
    GetUgcStoreItemListReqActivity activity =
        Robolectric.buildActivity(GetUgcStoreItemListReqActivity.class, intent).setup().get();
    ((EditText) activity.findViewById(R.id.mihaa_activity_register2_et)).setText("654321");
    LoginJob.run(() -> activity.findViewById(R.id.mihaa_activity_register2_finish).performClick());
  }
}
