package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.BottomSheetListDialog;
import unnamed.MusicRoomFragment;
import unnamed.SeatDialogController;
import unnamed.TraceFacade;

/**
 * J15: a seat that the room's owner took before the user joined shows in the joined room's seat grid; an empty seat's
 * menu offers to take the seat oneself; that sends the seat request and the user holds the seat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MicSeatTakeTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void takesAnEmptySeatFromItsMenu() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.ask("LhETRwEBWDxBDAQkFhhBGAhHACIeDQ===", "Gx0MSwA==", GroupPkScoresTest.owner(), "HRsD=", "200001", "Hx0U=", "100002",
        "BhwRRxoK=", "1"); // Knight, the owner, sits on seat 1 (his own session with the stand-in)
    opening = RoomJob.enter("200001");
    StBatchTicketQueryRspActivity screen = opening.get();
    assertEquals("room-200001", TraceFacade.session.getGroupId());
    MusicRoomFragment roomFragment = (MusicRoomFragment) screen.getSupportFragmentManager().getFragments().get(0);
    RecyclerView grid = RoomJob.seatGrid(screen.getWindow().getDecorView());
    Idle.expect(() -> Views.find(grid, "Knight") != null); // the room's seats, heard once the user is in its IM group

    // An empty seat tapped by the room's host (RoomSeatsView.onSeatClick -> manageSeat).
    roomFragment.manageSeat(2, false);
    shadowOf(Looper.getMainLooper()).idle();
    BottomSheetListDialog<?> menu = SeatDialogController.getInstance().optionsSheet;
    TextView takeIt = menu.recyclerView.getChildAt(2).findViewById(R.id.mihaa_text);
    assertEquals(screen.getString(R.string.mihaa_oneself_to_mic), takeIt.getText().toString());
    menu.recyclerView.getChildAt(2).performClick();
    Idle.until(() -> ApiStub.seatHolder(200001, 2) != null);

    assertEquals(Integer.valueOf(100001), ApiStub.seatHolder(200001, 2));
  }
}
