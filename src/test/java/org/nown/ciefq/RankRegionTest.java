package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.apng.streamed.careen.RangersAPMForSDKActivity;

/** J57: the room ranking and a user ranking ask for the region that the region picker holds (api-stub.json: "EG"). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RankRegionTest {
  @Test
  public void roomRankingIsAskedForThePickersRegion() throws Exception {
    assertTrue("no room rank page asked for the region", asksForTheRegion(0));
  }

  @Test
  public void giftRankingIsAskedForThePickersRegion() throws Exception {
    assertTrue("no gift rank page asked for the region", asksForTheRegion(1));
  }

  /** Opens the rank screen on a tab and tells whether a rank page was asked for the region "EG". */
  private static boolean asksForTheRegion(int tab) throws Exception {
    try (StandInCounter regionPages = new StandInCounter(
        query -> query.contains("getRankList") && query.contains("HRcARwEB%3D=EG&"))) {
      AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      RangersAPMForSDKActivity.LAUNCHER.start(caller, tab);
      shadowOf(Looper.getMainLooper()).idle(); // the router posts the start
      Robolectric.buildActivity(RangersAPMForSDKActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
      Idle.until(() -> regionPages.count.get() > 0);
      return regionPages.count.get() > 0;
    }
  }
}
