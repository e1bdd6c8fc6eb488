package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.EventDispatcher;
import unnamed.StoredRecord;

/** J26: while a timed group PK runs, the room's PK bar shows the round's label and the two sides' totals. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class GroupPkScoresTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    EventDispatcher.getInstance().notifyTableListeners(-1, 0, new ArrayList<>(), new ArrayList<>(), ""); // the PK ends
    RoomJob.leave(opening);
  }

  @Test
  public void aRunningPkShowsItsTotals() throws Exception {
    opening = RoomJob.enter("200002");
    // As the room's message listener hands it on: a round running (state 0), red 300 and 200, blue 100.
    EventDispatcher.getInstance().notifyTableListeners(0, 60, List.of(gift(300), gift(200)), List.of(gift(100)), "Round 1");
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull("no label", Views.find(opening.get().getWindow().getDecorView(), "Round 1"));
    assertNotNull("no totals", Views.find(opening.get().getWindow().getDecorView(), "500 : 100"));
  }

  private static StoredRecord gift(int value) {
    StoredRecord record = new StoredRecord();
    record.value = value;
    return record;
  }
}
