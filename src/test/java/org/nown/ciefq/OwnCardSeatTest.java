package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.RoomController;
import unnamed.SeatDialogController;
import unnamed.UserInfoDialog;

/**
 * J18: my own user card, opened from my seat while I sit, knows my seat from the seats that the room heard (the room
 * session's user cache): it offers the leave, not "To seat".
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class OwnCardSeatTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void ownCardOnASeatOffersTheLeave() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    opening = RoomJob.enter("200001");
    RoomJob.takeSeat(opening.get(), 5);

    UserInfoDialog card = tapSeatAvatar(opening.get(), 100001);
    assertEquals(opening.get().getString(R.string.mihaa_kick_mic), card.micActionText.getText().toString());
  }

  /** The card of the user on a seat of the grid, as a tap on the seat's avatar opens it, once their profile is bound. */
  static UserInfoDialog tapSeatAvatar(StBatchTicketQueryRspActivity screen, int uid) throws Exception {
    RecyclerView grid = RoomJob.seatGrid(screen.getWindow().getDecorView());
    int[] at = {-1};
    Idle.expect(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the grid redraws 100 ms after the seats come
      java.util.List<unnamed.Card> seats = RoomController.getInstance().getSeats();
      for (int i = 0; i < seats.size(); i++) if (seats.get(i).getUserId() == uid) at[0] = i;
      return at[0] >= 0 && grid.findViewHolderForAdapterPosition(at[0]) != null;
    });
    grid.findViewHolderForAdapterPosition(at[0]).itemView.findViewById(R.id.mihaa_briv_user_avater).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    UserInfoDialog card = SeatDialogController.getInstance().gameSheet;
    Idle.expect(() -> card.micActionText != null && card.micActionText.getText().length() > 0); // the profile is bound
    return card;
  }
}
