package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.FTSTropMemIndexSearchFilterActivity;
import subarea.filepath.axis.dete.talent.UserSummaryBaseComponentActivity;
import unnamed.UserSession;

/**
 * J10: a logged-in user binds a verified mobile number with a password; the account screen then shows it bound. A number
 * that is bound already is refused with a notice, whose button closes the page unbound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PhoneBindingTest {
  @Test
  public void verifiedMobileIsBoundAndShown() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    // Behind the login: the app's own login can't end here (its success path reaches EventTracker,
    // whose hidden date pattern doesn't parse), so the held account's session token is taken from
    // the server's login answer (asked with the app's own client) and kept as the app keeps it.
    LoginJob.signInHeldAccount();
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the settings screen that opens it runs

    ActivityController<UserSummaryBaseComponentActivity> accounts =
        Robolectric.buildActivity(UserSummaryBaseComponentActivity.class).setup();
    assertTrue("the bind button is off the screen", accounts.get().mobileBindButton.getHeight() > 0);
    accounts.get().mobileBindButton.performClick();
    // The verify page answers with the checked number, its SMS token and the region.
    Intent verify = shadowOf(accounts.get()).getNextStartedActivityForResult().intent;
    Intent verified = new Intent()
        .putExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_PHONE, "13700000007")
        .putExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_USER_ID, "sms-token")
        .putExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_REGION_CODE, "RA===86");
    shadowOf(accounts.get()).receiveResult(verify, Activity.RESULT_OK, verified);

    FTSTropMemIndexSearchFilterActivity setPassword = Robolectric.buildActivity(
        FTSTropMemIndexSearchFilterActivity.class, shadowOf(accounts.get()).getNextStartedActivity()).setup().get();
    ((EditText) setPassword.findViewById(R.id.mihaa_activity_register2_et)).setText("777777");
    setPassword.findViewById(R.id.mihaa_activity_register2_finish).performClick();
    Idle.until(setPassword::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(setPassword).getResultCode());

    accounts.pause().resume();
    assertEquals("13700000007", accounts.get().mobileStatusText.getText().toString());
    assertFalse(accounts.get().mobileBindButton.isEnabled());
  }

  @Test
  public void aNumberBoundAlreadyIsRefusedWithANotice() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.signInHeldAccount();
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the account screen that opens it runs
    Intent verified = new Intent(RuntimeEnvironment.getApplication(), FTSTropMemIndexSearchFilterActivity.class)
        .putExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_PHONE, "13800000000") // the held account's own number
        .putExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_USER_ID, "sms-token")
        .putExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_REGION_CODE, "RA===86");
    FTSTropMemIndexSearchFilterActivity setPassword =
        Robolectric.buildActivity(FTSTropMemIndexSearchFilterActivity.class, verified).setup().get();
    ((EditText) setPassword.findViewById(R.id.mihaa_activity_register2_et)).setText("777777");
    setPassword.findViewById(R.id.mihaa_activity_register2_finish).performClick();
    Idle.expect(() -> setPassword.knownDialog.isShowing());
    assertEquals(setPassword.getString(R.string.mihaa_is_bind), setPassword.knownDialog.getMessageView().getText().toString());

    setPassword.knownDialog.findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();
    assertTrue(setPassword.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(setPassword).getResultCode());
  }

  @Test
  public void showingThePasswordKeepsItATextField() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.signInHeldAccount();
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the account screen that opens it runs
    Intent verified = new Intent(RuntimeEnvironment.getApplication(), FTSTropMemIndexSearchFilterActivity.class)
        .putExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_PHONE, "13700000007")
        .putExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_USER_ID, "sms-token")
        .putExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_REGION_CODE, "RA===86");
    FTSTropMemIndexSearchFilterActivity setPassword =
        Robolectric.buildActivity(FTSTropMemIndexSearchFilterActivity.class, verified).setup().get();
    setPassword.findViewById(R.id.mihaa_activity_register2_see).performClick();
    int type = ((EditText) setPassword.findViewById(R.id.mihaa_activity_register2_et)).getInputType();
    assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, type);
  }
}
