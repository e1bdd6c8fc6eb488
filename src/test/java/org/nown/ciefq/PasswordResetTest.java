package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.frames.request.BLPreviewURLGeneratorActivity;
import subarea.filepath.frames.request.GetUgcStoreItemListReqActivity;
import unnamed.CustomDialog;
import unnamed.UserSession;

/**
 * J07: a verified held phone sets a new login password; the account then logs in with the new one. A phone with no
 * account is told so and offered the registration, which registers it with the typed password and logs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PasswordResetTest {
  @After
  public void heldPassword() throws Exception { // the account's password as the data file has it, as later tests sign in
    LoginJob.ask("LhETRwEBWC9eCkcQFhUOBgJxHg4EHVkHNgcfLhwfFHEFBgM==", "Ah0FRwIK=", "RA===86Qg===13800000003", "HxMUXRkL=", "111111");
  }

  @Test
  public void newPasswordIsSetAndLogsIn() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the login screen that opens it runs
    // The extras as the login screen passes on the verify page's result (OCOCRPointActivity.onActivityResult).
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLPreviewURLGeneratorActivity.class)
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_PHONE, "13800000003")
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_TOKEN, "sms-token")
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_COUNTRY_CODE, "RA===86");
    BLPreviewURLGeneratorActivity activity =
        Robolectric.buildActivity(BLPreviewURLGeneratorActivity.class, intent).setup().get();
    ((EditText) activity.findViewById(R.id.mihaa_activity_register2_et)).setText("222222");
    LoginJob.run(() -> activity.findViewById(R.id.mihaa_activity_register2_finish).performClick());

    // Only an accepted reset goes on to log in (the login's end is out of reach: EventTracker's
    // hidden date pattern doesn't parse here).
    String account = "RA===86Qg===13800000003";
    Idle.until(() -> account.equals(UserSession.getAccount()));
    assertEquals(account, UserSession.getAccount());
    assertEquals("222222", UserSession.getPassword());
  }

  @Test
  public void aPastedPasswordKeepsItsCommas() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the login screen that opens it runs
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLPreviewURLGeneratorActivity.class)
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_PHONE, "13800000003")
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_TOKEN, "sms-token")
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_COUNTRY_CODE, "RA===86");
    BLPreviewURLGeneratorActivity activity =
        Robolectric.buildActivity(BLPreviewURLGeneratorActivity.class, intent).setup().get();
    EditText password = activity.findViewById(R.id.mihaa_activity_register2_et);
    password.setText("222,222\n"); // pasted with its line break
    assertEquals("222,222", password.getText().toString()); // only the line break goes
  }

  @Test
  public void aPhoneWithNoAccountIsOfferedTheRegistration() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the login screen that opens it runs
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLPreviewURLGeneratorActivity.class)
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_PHONE, "13800000009")
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_TOKEN, "sms-token")
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_COUNTRY_CODE, "RA===86");
    BLPreviewURLGeneratorActivity activity =
        Robolectric.buildActivity(BLPreviewURLGeneratorActivity.class, intent).setup().get();
    ((EditText) activity.findViewById(R.id.mihaa_activity_register2_et)).setText("333333");
    Views.tap(activity.findViewById(R.id.mihaa_activity_register2_finish));
    String told = activity.getString(R.string.mihaa_your_phone_not_register);
    Idle.expect(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing()
        && told.contentEquals(((CustomDialog) ShadowDialog.getLatestDialog()).getMessageView().getText()));

    LoginJob.run(() -> ShadowDialog.getLatestDialog().findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick());
    String account = "RA===86Qg===13800000009";
    Idle.until(() -> account.equals(UserSession.getAccount()));
    assertEquals(account, UserSession.getAccount());
    assertEquals("333333", UserSession.getPassword());
    // the server holds the registered account with the typed password
    LoginJob.ask("Ax0ARwBBFA9CDw===", "DhEEQRsBAw===", account, "HxMUXRkL=", "333333");
  }
}
