package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import org.nown.ciefq.apistub.ApiStub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveSaaSFeedNoticeCellActivity;
import unnamed.LessonInfo;
import unnamed.TransferQueue;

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

  /** J52: a moment's detail that a notice opens with only the moment's and its author's ids loads the moment itself. */
  @Test
  public void detailOpenedByIdLoadsTheMoment() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity notices = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LiveSaaSFeedNoticeCellActivity.startDetails(notices, 21, 100001); // as a notice row opens it (NoticeMessageAdapter)
    shadowOf(Looper.getMainLooper()).idle();
    // Created only, as above.
    LiveSaaSFeedNoticeCellActivity page = Robolectric.buildActivity(LiveSaaSFeedNoticeCellActivity.class,
        shadowOf(notices).getNextStartedActivity()).create().get();
    MutableLiveData<LessonInfo> moment = ((TransferQueue) page.viewModel).currentItem;
    Idle.until(() -> "Sunny day by the sea".equals(moment.getValue().getContent()));
    assertEquals("Sunny day by the sea", moment.getValue().getContent()); // the data file's moment 21
  }
}
