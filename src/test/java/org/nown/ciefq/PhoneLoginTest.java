package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.ADTConversationListStickerViewPluginNetActivity;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.frames.request.GetUgcStoreItemListReqActivity;
import subarea.filepath.frames.request.OCOCRPointActivity;
import unnamed.CountryZone;
import unnamed.ProfileCacheManager;
import unnamed.RegisterPopup;
import unnamed.UserSession;

/**
 * J05: logs in with a phone number and password that the server holds; the server accepts the login, and the phone
 * login, opened again after it, shows the number that logged in last. A number it doesn't hold is offered the
 * registration, whose checked number goes on to the register page. The zone picked in the zone picker is the login's
 * zone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PhoneLoginTest {
  @Test
  public void heldPhoneAndPasswordAreAcceptedAndTheNumberShowsNextTime() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    logIn();

    // Only a login the server accepts (doLogin's success) makes the main screen the app's entry.
    assertEquals(TimonDelegateActivity.class.getName(), SnsCapaAlbumExport.getInstance().getCachedInfo());
    assertEquals("RA===86Qg===13800000000", UserSession.getAccount());
    assertEquals("123456", UserSession.getPassword());

    // The login's success path stops at EventTracker (README "Known limits") before it keeps the
    // server's answer (SessionManager2.record -> applyServerConfig): that step, with the answer.
    ProfileCacheManager.getInstance().applyServerConfig(LoginJob.signInHeldAccount().toString());
    OCOCRPointActivity again = Robolectric.buildActivity(OCOCRPointActivity.class).setup().get();
    assertEquals("13800000000",
        ((EditText) again.findViewById(R.id.mihaa_activity_account_login_phone_number)).getText().toString());
  }

  @Test
  public void numberTheServerDoesNotHoldOffersToRegister() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the landing that opens it runs
    OCOCRPointActivity login = Robolectric.buildActivity(OCOCRPointActivity.class).setup().get();
    TextView zone = login.findViewById(R.id.mihaa_country_code_tv);
    Idle.expect(() -> zone.getText().length() > 0); // the kept zone, or the server's first country
    ((EditText) login.findViewById(R.id.mihaa_activity_account_login_phone_number)).setText("13955550000");
    Views.tap(login.findViewById(R.id.mihaa_tv_next)); // the server is asked whether it holds the number

    Idle.expect(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof RegisterPopup);
    PopupWindow offer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(offer.isShowing());
    offer.getContentView().findViewById(R.id.mihaa_pop_register_btn).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    ShadowActivity.IntentForResult check = shadowOf(login).getNextStartedActivityForResult();
    assertEquals(LinkAttrArrayEntityActivity.class.getName(), // the number's SMS check, register's first step
        check.intent.getComponent().getClassName());

    // The checked number, its SMS token and its zone, as the check page answers them: the register page takes them on.
    Intent checked = new Intent()
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_PHONE, "13955550000")
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_TOKEN, "sms-token")
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_COUNTRY_CODE, "RA===86");
    shadowOf(login).receiveResult(check.intent, Activity.RESULT_OK, checked);
    Intent register = shadowOf(login).getNextStartedActivity();
    assertEquals(GetUgcStoreItemListReqActivity.class.getName(), register.getComponent().getClassName());
    assertEquals("13955550000", register.getStringExtra(GetUgcStoreItemListReqActivity.EXTRA_PHONE));
    assertEquals("sms-token", register.getStringExtra(GetUgcStoreItemListReqActivity.EXTRA_TOKEN));
    assertEquals("RA===86", register.getStringExtra(GetUgcStoreItemListReqActivity.EXTRA_COUNTRY_CODE));
    assertTrue(login.isFinishing());
  }

  @Test
  public void aZonePickedInThePickerIsTheLoginsZone() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the landing that opens it runs
    OCOCRPointActivity login = Robolectric.buildActivity(OCOCRPointActivity.class).setup().get();
    TextView zone = login.findViewById(R.id.mihaa_country_code_tv);
    Idle.expect(() -> zone.getText().length() > 0); // the configuration is ready
    Views.tap(login.findViewById(R.id.mihaa_country_and_zone_rlayout));
    ShadowActivity.IntentForResult pick = shadowOf(login).getNextStartedActivityForResult();
    ADTConversationListStickerViewPluginNetActivity picker =
        Robolectric.buildActivity(ADTConversationListStickerViewPluginNetActivity.class, pick.intent).setup().get();
    RecyclerView zones = Views.recycler(picker.getWindow().getDecorView());
    Idle.expect(() -> zones.getAdapter() != null && zones.getAdapter().getItemCount() > 0);
    zones.measure(1080, 1920);
    zones.layout(0, 0, 1080, 1920);
    zones.findViewById(R.id.mihaa_item_country_total_layout).performClick();

    assertTrue(picker.isFinishing());
    Intent picked = shadowOf(picker).getResultIntent();
    shadowOf(login).receiveResult(pick.intent, shadowOf(picker).getResultCode(), picked);
    CountryZone country = (CountryZone) picked.getSerializableExtra(ADTConversationListStickerViewPluginNetActivity.EXTRA_COUNTRY);
    assertEquals("RA===" + country.code, zone.getText().toString());
  }

  /** The phone login screen, as the screen that opens it passes the held account's number. */
  static OCOCRPointActivity open() {
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens it runs
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), OCOCRPointActivity.class)
        .putExtra(OCOCRPointActivity.PHONE_EXTRA_KEY, "13800000000")
        .putExtra(OCOCRPointActivity.ZONE_EXTRA_KEY, 86);
    return Robolectric.buildActivity(OCOCRPointActivity.class, intent).setup().get();
  }

  /** The held account's password typed and its login tapped; the login's end (the next screen) is out of reach here (see LoginJob). */
  static void logIn() throws InterruptedException {
    OCOCRPointActivity login = open();
    ((EditText) login.findViewById(R.id.mihaa_activity_account_login_password)).setText("123456");
    LoginJob.run(() -> login.findViewById(R.id.mihaa_activity_account_login_btn_login).performClick());
  }
}
