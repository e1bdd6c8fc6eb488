package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.DownloadStreamUrlExpiredActivity;
import subarea.filepath.axis.dete.talent.NTToast12ToastManagerActivity;
import unnamed.UserSession;

/** J63: buying the decoration order (confirm, then the wallet's balance check) sends it to the server, and the order page returns its result 111 to the decoration page. */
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
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    // As PartyDecorationOrderTest: the party's decoration page, saved with a piece the user doesn't own.
    DownloadStreamUrlExpiredActivity page = PartyDecorationOrderTest.openDecorationPage();
    page.findViewById(R.id.mihaa_tv_save).performClick();
    Intent toOrder = shadowOf(page).getNextStartedActivity();
    assertNotNull(toOrder);

    NTToast12ToastManagerActivity order = Robolectric.buildActivity(NTToast12ToastManagerActivity.class, toOrder).setup().get();
    order.buyView.performClick();
    order.dialog.findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();
    Idle.until(order::isFinishing);
    assertEquals(111, shadowOf(order).getResultCode());
  }
}
