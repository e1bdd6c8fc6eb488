package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.dete.talent.FTSTropMemIndexSearchFilterActivity;
import subarea.filepath.frames.request.BLPreviewURLGeneratorActivity;
import subarea.filepath.frames.request.GetUgcStoreItemListReqActivity;
import subarea.filepath.frames.request.OCOCRPointActivity;
import unnamed.CustomDialog;
import unnamed.UserSession;

/**
 * J06: a verified new phone number sets a password and registers; the new account then logs in with it. The password
 * page refuses a password under six characters and its clear button empties the typed password (the same page layout
 * serves the reset, J07, and the binding's password, J10).
 */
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

  @Test
  public void aPasswordUnderSixIsRefusedAndTheClearButtonEmptiesTheTypedPassword() {
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the login screen that opens them runs
    for (Class<? extends Activity> page : List.of(GetUgcStoreItemListReqActivity.class, BLPreviewURLGeneratorActivity.class,
        FTSTropMemIndexSearchFilterActivity.class)) {
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), page)
          .putExtra(GetUgcStoreItemListReqActivity.EXTRA_PHONE, "13900000002")
          .putExtra(GetUgcStoreItemListReqActivity.EXTRA_TOKEN, "sms-token")
          .putExtra(GetUgcStoreItemListReqActivity.EXTRA_COUNTRY_CODE, "RA===86");
      Activity activity = Robolectric.buildActivity(page, intent).setup().get();
      EditText password = activity.findViewById(R.id.mihaa_activity_register2_et);
      password.setText(" 12345 ");
      Views.tap(activity.findViewById(R.id.mihaa_activity_register2_finish));
      assertEquals(page.getSimpleName(), activity.getString(R.string.mihaa_pw_not_enough), ShadowToast.getTextOfLatestToast());
      assertNull(page.getSimpleName(), ShadowDialog.getLatestDialog()); // nothing sent: no waiting dialog
      password.setText("654321");
      Views.tap(activity.findViewById(R.id.mihaa_activity_register2_edit_del));
      assertEquals(page.getSimpleName(), "", password.getText().toString());
      assertFalse(activity.findViewById(R.id.mihaa_activity_register2_finish).isEnabled());
    }
  }

  @Test
  public void aHeldPhoneIsOfferedTheLoginAtItsPasswordStep() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the login screen that opens it runs
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetUgcStoreItemListReqActivity.class)
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_PHONE, "13800000000") // the held account's phone
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_TOKEN, "sms-token")
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_COUNTRY_CODE, "RA===86");
    GetUgcStoreItemListReqActivity page = Robolectric.buildActivity(GetUgcStoreItemListReqActivity.class, intent).setup().get();
    ((EditText) page.findViewById(R.id.mihaa_activity_register2_et)).setText("654321");
    Views.tap(page.findViewById(R.id.mihaa_activity_register2_finish));
    String offer = page.getString(R.string.mihaa_login2_txt);
    Idle.expect(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing()
        && offer.contentEquals(((CustomDialog) ShadowDialog.getLatestDialog()).getMessageView().getText()));

    Views.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mihaa_rc_dialog_bottom_ok));
    Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(OCOCRPointActivity.class.getName(), login.getComponent().getClassName());
    assertTrue(page.isFinishing());
    OCOCRPointActivity phoneLogin = Robolectric.buildActivity(OCOCRPointActivity.class, login).setup().get();
    assertEquals("13800000000", ((EditText) phoneLogin.findViewById(R.id.mihaa_activity_account_login_phone_number)).getText().toString());
    assertEquals("RA===86", ((TextView) phoneLogin.findViewById(R.id.mihaa_country_code_tv)).getText().toString());
    assertEquals(View.VISIBLE, phoneLogin.findViewById(R.id.mihaa_ll_password).getVisibility());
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
