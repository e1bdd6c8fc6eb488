package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.RoomController;
import unnamed.UserInfoDialog;
import unnamed.UserSession;

/**
 * J15: while I sit, my own user card (a tap on my seat's avatar) offers the leave; its tap (the card's seat action) takes
 * me off my seat, and my seat empties in my seat grid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MicSeatCardLeaveTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void myCardsLeaveTakesMeOffMySeat() throws Exception {
    opening = RoomJob.enter("200001");
    RoomJob.takeSeat(opening.get(), 3);

    UserInfoDialog card = RoomJob.tapSeatAvatar(opening.get(), UserSession.getUserId());
    assertEquals(opening.get().getString(R.string.mihaa_kick_mic), card.micActionText.getText().toString());
    card.micActionText.performClick();
    Idle.expect(() -> RoomController.getInstance().getSeats().stream().noneMatch(seat -> seat.getUserId() == UserSession.getUserId()));

    assertNull(ApiStub.seatHolder(200001, 3));
  }
}
