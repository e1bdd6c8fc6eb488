package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import java.util.concurrent.atomic.AtomicInteger;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.apng.streamed.careen.RangersAPMForSDKActivity;
import unnamed.RankListFragment;

/** J57: a user ranking opens on its daily period; its week tab asks for the week's ranking (period index 1). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RankPeriodTabTest {
  @Test
  public void weekTabAsksForTheWeeksRanking() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AtomicInteger weekly = new AtomicInteger();
    try (StandInCounter daily = new StandInCounter(query -> query.contains("getRankList")
        && (query.contains("index=1&") ? weekly.incrementAndGet() < 0 : query.contains("index=0&")))) {
      AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      RangersAPMForSDKActivity.LAUNCHER.start(caller, 1); // the gift ranking
      shadowOf(Looper.getMainLooper()).idle(); // the router posts the start
      RangersAPMForSDKActivity ranks = Robolectric.buildActivity(RangersAPMForSDKActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
      Idle.expect(() -> daily.count.get() > 0);
      assertEquals("the week was asked before its tab was chosen", 0, weekly.get());

      View tabs = Views.resumed(ranks.getSupportFragmentManager(), RankListFragment.class).requireParentFragment().requireView(); // the gift ranking's periods
      View week = Views.find(tabs, ranks.getString(R.string.mihaa_rank_week));
      assertNotNull("no week tab", week);
      Views.tap(week);
      Idle.until(() -> weekly.get() > 0);
        assertTrue("the week tab asked for no week", weekly.get() > 0);
    }
  }
}
