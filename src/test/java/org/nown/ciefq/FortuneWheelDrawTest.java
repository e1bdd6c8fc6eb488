package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.ShimmeringLayerActivity;
import unnamed.UserSession;

/** J59: the lottery wheel's draw button draws a prize; the wheel stops at it and the prize is revealed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FortuneWheelDrawTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void drawRevealsThePrizeTheWheelStopsAt() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    ShimmeringLayerActivity page = Robolectric.buildActivity(ShimmeringLayerActivity.class).setup().get();
    Idle.until(page.wheelView::isLoaded);
    Views.tap(page.findViewById(R.id.mihaa_tv_lottery));
    Idle.until(() -> page.lotteryResult != null);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)); // the spin, then the reveal's delay
    assertEquals(View.VISIBLE, page.findViewById(R.id.mihaa_rl_get_gift_dialog).getVisibility());
  }
}
