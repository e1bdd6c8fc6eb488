package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.DownloadStreamUrlExpiredActivity;
import subarea.filepath.axis.dete.talent.NTToast12ToastManagerActivity;
import unnamed.UserSession;

/** J63: buying the decoration order (confirm, then the wallet's balance check) sends it to the server, and the order page returns its result 111 to the decoration page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyOrderBuyTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void buyingTheOrderReturnsToTheDecorationPage() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    // As PartyDecorationOrderTest: the party's decoration page, saved with a piece the user doesn't own.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadStreamUrlExpiredActivity.class)
        .putExtra(DownloadStreamUrlExpiredActivity.EXTRA_ID, 7)
        .putExtra(DownloadStreamUrlExpiredActivity.EXTRA_TYPE, 100001);
    DownloadStreamUrlExpiredActivity page = Robolectric.buildActivity(DownloadStreamUrlExpiredActivity.class, intent).setup().get();
    ViewPager2 tabs = page.findViewById(R.id.mihaa_vp2Fragment);
    Idle.until(() -> tabs.getAdapter() != null);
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
