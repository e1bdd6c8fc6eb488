package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.DownloadStreamUrlExpiredActivity;
import subarea.filepath.axis.dete.talent.NTToast12ToastManagerActivity;
import unnamed.UserSession;
import unnamed.WalletManager;

/** J63: buying the decoration order (confirm, then the wallet's balance check) sends it to the server, and the order page returns its result 111 to the decoration page; once closed, the order page no longer shows the wallet's later balance. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyOrderBuyTest {
  @After
  public void signOut() throws Exception {
    StandInState.<java.util.Map<?, ?>>held("partyDress").clear(); // the parties' saved dress-ups: the data file's again
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void buyingTheOrderReturnsToTheDecorationPage() throws Exception {
    NTToast12ToastManagerActivity order = Robolectric.buildActivity(NTToast12ToastManagerActivity.class, toOrder()).setup().get();
    order.buyView.performClick();
    order.dialog.findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();
    Idle.until(order::isFinishing);
    assertEquals(111, shadowOf(order).getResultCode());
  }

  /** J63: the decoration order page, once closed, no longer shows the wallet's later balance. */
  @Test
  public void aClosedOrderPageHearsNoLaterBalance() throws Exception {
    ActivityController<NTToast12ToastManagerActivity> screen = Robolectric.buildActivity(NTToast12ToastManagerActivity.class, toOrder()).setup();
    NTToast12ToastManagerActivity order = screen.get();
    String shown = order.priceView.getText().toString();
    order.finish(); // back
    screen.pause().stop().destroy();

    ApiStub.credit(UserSession.userId, 7);
    AtomicBoolean answered = new AtomicBoolean();
    WalletManager.getInstance().requestBalance((coins, diamonds, balance, count, message) -> answered.set(true));
    Idle.expect(answered::get);
    ApiStub.credit(UserSession.userId, -7);
    assertEquals(shown, order.priceView.getText().toString());
  }

  /** As PartyDecorationOrderTest: a session's party decoration page, saved with a piece the user doesn't own; the order page it starts. */
  private static Intent toOrder() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    DownloadStreamUrlExpiredActivity page = PartyDecorationOrderTest.openDecorationPage();
    page.findViewById(R.id.mihaa_tv_save).performClick();
    Intent toOrder = shadowOf(page).getNextStartedActivity();
    assertNotNull(toOrder);
    return toOrder;
  }
}
