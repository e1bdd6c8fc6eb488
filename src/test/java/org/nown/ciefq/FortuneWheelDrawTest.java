package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.ShimmeringLayerActivity;
import unnamed.FirstRechargeLotteryDialog;
import unnamed.UserSession;

/**
 * J59: the lottery wheel's page shows its recent winners, each with the prize won, in its marquee; its draw button draws
 * a prize; the wheel stops at it and the prize is revealed; a draw with none left offers the recharge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FortuneWheelDrawTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void winnersShowAndTheDrawRevealsThePrizeTheWheelStopsAt() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    ShimmeringLayerActivity page = Robolectric.buildActivity(ShimmeringLayerActivity.class).setup().get();
    Idle.expect(() -> page.wheelView.isLoaded() && page.luckyerMarquee.getChildCount() > 0);
    boolean shown = false;
    for (int i = 0; i < page.luckyerMarquee.getChildCount(); i++) {
      shown |= ((TextView) page.luckyerMarquee.getChildAt(i)).getText().toString().endsWith("Knight won Golds x1");
    }
    assertTrue("the recent winner in the marquee", shown);
    Views.tap(page.findViewById(R.id.mihaa_tv_lottery));
    Idle.until(() -> page.lotteryResult != null);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)); // the spin, then the reveal's delay
    assertEquals(View.VISIBLE, page.findViewById(R.id.mihaa_rl_get_gift_dialog).getVisibility());

    // the user's one draw is used: on the page opened again, a draw offers the recharge instead (the server's 10500)
    ShimmeringLayerActivity again = Robolectric.buildActivity(ShimmeringLayerActivity.class).setup().get();
    Idle.expect(() -> again.wheelView.isLoaded());
    Views.tap(again.findViewById(R.id.mihaa_tv_lottery));
    Idle.until(() -> again.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FirstRechargeLotteryDialog));
    assertTrue("no recharge offer once the draws are used",
        again.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FirstRechargeLotteryDialog));
  }

  /** J59: the recharge offer, recreated with its page (a rotation), closes instead of failing on its confirm. */
  @Test
  public void recreatedRechargeOfferCloses() throws Exception {
    ActivityController<AppCompatActivity> page = Robolectric.buildActivity(AppCompatActivity.class).setup();
    new FirstRechargeLotteryDialog().showDialog(page.get().getSupportFragmentManager().beginTransaction(), "Recharge?", "OK", () -> { });
    shadowOf(Looper.getMainLooper()).idle();
    page.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    page.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FirstRechargeLotteryDialog)
        .forEach(f -> f.requireView().findViewById(R.id.mihaa_tv_confirm).performClick());
    assertTrue("the recreated offer stayed open",
        page.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof FirstRechargeLotteryDialog));
  }
}
