package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.apng.streamed.careen.RangersAPMForSDKActivity;

/** J57: the room ranking asks for its next page until a page comes back empty, and then no more. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomRankPagingEndTest {
  @Test
  public void anEmptyPageEndsThePaging() throws Exception {
    try (StandInCounter rankPages = new StandInCounter(query -> query.contains("getRankList"))) {
      AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      RangersAPMForSDKActivity.LAUNCHER.start(caller, 0); // the room ranking (api-stub.json: 4 rooms, then an empty page)
      Robolectric.buildActivity(RangersAPMForSDKActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
      Idle.until(() -> rankPages.count.get() >= 2); // the first page and the one after it
      Idle.until(() -> false); // the list reaches its end
      int atTheEnd = rankPages.count.get();
      Idle.until(() -> false);

      assertEquals(atTheEnd, rankPages.count.get());
    }
  }
}
