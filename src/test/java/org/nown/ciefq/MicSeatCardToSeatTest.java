package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
import unnamed.UserSession;

/**
 * J15: off a seat, my own user card offers "To seat"; its tap (the card's seat action with seat -1) seats me on the
 * first free seat, as my seat grid shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MicSeatCardToSeatTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void myCardsToSeatSeatsMe() throws Exception {
    opening = RoomJob.enter("200001");
    SeatDialogController.getInstance().showUserCard(UserSession.getUserId()); // a tap on my name in the room
    shadowOf(Looper.getMainLooper()).idle();
    UserInfoDialog card = SeatDialogController.getInstance().gameSheet;
    Idle.expect(() -> card.micActionText != null && card.micActionText.getText().length() > 0); // the profile is bound
    assertEquals(opening.get().getString(R.string.mihaa_to_seat), card.micActionText.getText().toString());

    card.micActionText.performClick();
    Idle.expect(() -> RoomController.getInstance().getSeats().stream().anyMatch(seat -> seat.getUserId() == UserSession.getUserId()));
    assertEquals(Integer.valueOf(UserSession.getUserId()), ApiStub.seatHolder(200001, 1)); // the first free seat
  }
}
