package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveSaaSFeedNoticeCellActivity;
import unnamed.LessonInfo;

/** J52: a work's detail page whose work has no gift givers yet shows the gift row's empty first place (a slot to give into). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MomentGiftRankSlotTest {
  @Test
  public void noGiversShowsTheFirstPlaceSlot() {
    AppCompatActivity feed = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LiveSaaSFeedNoticeCellActivity.startWithItem(feed, new LessonInfo(), 0);
    shadowOf(Looper.getMainLooper()).idle();
    // Created only: its start formats the work's date through TimeFormatter's hidden pattern (README "Known limits").
    LiveSaaSFeedNoticeCellActivity page = Robolectric.buildActivity(LiveSaaSFeedNoticeCellActivity.class,
        shadowOf(feed).getNextStartedActivity()).create().get();
    assertEquals(1, page.giftAdapter.getItemCount());
    assertEquals(1, page.giftAdapter.getItemViewType(0)); // the placeholder's row
  }
}
