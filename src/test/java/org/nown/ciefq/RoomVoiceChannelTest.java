package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.Card;
import unnamed.EventDispatcher;
import unnamed.RoomUserInfo;
import unnamed.UserSession;
import unnamed.VoiceEngine;

/** J14: in a joined room with a user seated, the room joins its voice channel. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomVoiceChannelTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    if (opening != null) EventDispatcher.getInstance().broadcastCards(new ArrayList<>()); // RoomController is app-wide: later tests start with no seats
    RoomJob.leave(opening);
  }

  @Test
  public void theRoomJoinsItsVoiceChannel() throws Exception {
    opening = RoomJob.enter("200001");
    Card seat = new Card(); // as the room's message listener hands them on: the user seated
    seat.seatNo = 1;
    seat.user = new RoomUserInfo();
    seat.user.setUserId(UserSession.getUserId());
    seat.user.setProfile(new RoomUserInfo.Profile());
    seat.state = 1;
    EventDispatcher.getInstance().broadcastCards(Collections.singletonList(seat));

    Idle.until(() -> "200001".equals(VoiceEngine.getInstance().channel)); // the join answer's channel, through the engine service
    assertEquals("200001", VoiceEngine.getInstance().channel);
  }
}
