package org.nown.ciefq;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.sunfusheng.marqueeview.MarqueeView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.ShimmeringLayerActivity;

/** J59: the lottery wheel's page shows its recent winners, each with the prize won, in its marquee. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FortuneWheelWinnersTest {
  @Test
  public void marqueeShowsTheRecentWinners() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    ShimmeringLayerActivity page = Robolectric.buildActivity(ShimmeringLayerActivity.class).setup().get();
    MarqueeView winners = page.luckyerMarquee;
    Idle.until(() -> winners.getChildCount() > 0);
    boolean shown = false;
    for (int i = 0; i < winners.getChildCount(); i++) {
      shown |= ((TextView) winners.getChildAt(i)).getText().toString().endsWith("Knight won Golds x1");
    }
    assertTrue(shown);
  }
}
