package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.deadline.purchases.PNSignalStatusDataView;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;

/** J14: a joined room loads its banners (the list of type 16 for the room) and shows the banner strip. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomBannerTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void theJoinedRoomShowsItsBanners() throws Exception {
    opening = RoomJob.enter("200001");
    PNSignalStatusDataView banner = opening.get().findViewById(R.id.mihaa_bannerView);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the room's page sets itself up half a second after the entry
    Idle.until(() -> banner.adapter != null && banner.adapter.getItemCount() > 0);
    assertEquals(1, banner.adapter.getItemCount()); // the data file's one banner of the room
    assertEquals(View.VISIBLE, banner.getVisibility());
  }
}
