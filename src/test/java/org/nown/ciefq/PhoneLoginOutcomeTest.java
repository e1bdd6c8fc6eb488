package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.lang.reflect.Field;
import kotlinx.coroutines.flow.MutableSharedFlow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.request.BLPreviewURLGeneratorActivity;
import subarea.filepath.frames.request.GetUgcStoreItemListReqActivity;
import subarea.filepath.frames.request.OCOCRPointActivity;
import unnamed.FetchResult;
import unnamed.MessagePopup;
import unnamed.SessionManager2;
import unnamed.TipDialog;

/**
 * J05: the phone login screen goes on to the app once the login has succeeded. The outcome comes the way doLogin
 * records it (SessionManager2's login events); doLogin itself can't end under test (README "Known limits").
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PhoneLoginOutcomeTest {
  @SuppressWarnings("unchecked")
  private static MutableSharedFlow<FetchResult> loginEvents() throws Exception {
    Field field = SessionManager2.class.getDeclaredField("mutableEvents");
    field.setAccessible(true);
    MutableSharedFlow<FetchResult> events = (MutableSharedFlow<FetchResult>) field.get(SessionManager2.getInstance());
    Idle.until(() -> events.getSubscriptionCount().getValue() > 0);
    return events;
  }

  @Test
  public void recordedLoginLeavesTheLoginScreen() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    OCOCRPointActivity activity = PhoneLoginTest.open();

    MutableSharedFlow<FetchResult> events = loginEvents();
    events.tryEmit(new FetchResult.SuccessResult("{}"));
    Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

    assertTrue(activity.isFinishing());
    assertNotNull(shadowOf(activity).getNextStartedActivity()); // the main screen (or onboarding)
  }

  /**
   * J05: the fifth refused password (401, as the server answers a wrong one) offers the forgotten-password page, whose
   * checked number goes on to the reset page (J07).
   */
  @Test
  public void theFifthRefusedPasswordOffersToResetIt() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    OCOCRPointActivity activity = PhoneLoginTest.open();
    MutableSharedFlow<FetchResult> events = loginEvents();
    for (int i = 1; i <= 5; i++) {
      events.tryEmit(new FetchResult.FailedResult(401, "wrong password"));
      shadowOf(Looper.getMainLooper()).idle();
      Dialog shown = ShadowDialog.getLatestDialog();
      boolean offered = shown instanceof TipDialog && shown.isShowing();
      assertEquals("refusal " + i, i == 5, offered);
    }
    assertFalse(activity.isFinishing());

    // Taken: the number's SMS check, whose answer (number, token, zone) goes on to the reset page.
    ShadowDialog.getLatestDialog().findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();
    ShadowActivity.IntentForResult check = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(LinkAttrArrayEntityActivity.class.getName(), check.intent.getComponent().getClassName());
    Intent checked = new Intent()
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_PHONE, "13800000000")
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_TOKEN, "sms-token")
        .putExtra(GetUgcStoreItemListReqActivity.EXTRA_COUNTRY_CODE, "RA===86");
    shadowOf(activity).receiveResult(check.intent, Activity.RESULT_OK, checked);
    Intent reset = shadowOf(activity).getNextStartedActivity();
    assertEquals(BLPreviewURLGeneratorActivity.class.getName(), reset.getComponent().getClassName());
    assertEquals("13800000000", reset.getStringExtra(GetUgcStoreItemListReqActivity.EXTRA_PHONE));
    assertTrue(activity.isFinishing());
  }

  /** J05: a login the server refuses with its own message (200001) shows that message in a popup over the screen. */
  @Test
  public void aRefusalWithTheServersMessageShowsIt() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    PhoneLoginTest.open();
    loginEvents().tryEmit(new FetchResult.FailedResult(200001, "account under review"));
    shadowOf(Looper.getMainLooper()).idle();
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(popup instanceof MessagePopup && popup.isShowing());
    assertEquals("account under review",
        ((TextView) popup.getContentView().findViewById(R.id.mihaa_pop_message_text)).getText().toString());
  }
}
