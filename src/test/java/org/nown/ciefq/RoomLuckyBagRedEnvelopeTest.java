package org.nown.ciefq;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.ChatRoomRepository;
import unnamed.ListItemModel;
import unnamed.LiveInteractiveChatLayoutChangeInfo;
import unnamed.RoomController;
import unnamed.RoomMessageRouter;
import unnamed.RoomState;

/**
 * J29: a lucky bag and a red envelope sent in the room (no call of the app sends them: the server tells the room's IM
 * group) reach a member's room: the lucky bag's entry shows how many are left, and the red envelope adds its line to
 * the chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomLuckyBagRedEnvelopeTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomController.getInstance().luckyBag = null; // as leaving the room does
    RoomController.getInstance().getRedEnvelopeState().reset();
    RoomJob.leave(opening);
  }

  @Test
  public void aMembersRoomShowsTheLuckyBagAndTheRedEnvelope() throws Exception {
    opening = RoomJob.enter("200001"); // Tester, a member of Knight's room
    StBatchTicketQueryRspActivity screen = opening.get();
    RoomJob.roomMessage("200001", RoomMessageRouter.LUCKY_BAG, new JSONObject().put("DRsD=", 7).put("DRMAYBsC=", 5).put("HAcVXgIaBA===", 60));
    Idle.expect(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      TextView left = screen.findViewById(R.id.mihaa_tvLuckyBagCount);
      return left != null && left.getVisibility() == View.VISIBLE && "5".contentEquals(left.getText());
    });

    RoomJob.roomMessage("200001", RoomMessageRouter.RED_ENVELOPE, new JSONObject().put("HAYGWhsc=", 0).put("GwsXSw===", 0).put("BhY==", 3));
    Idle.expect(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Object chat = ChatRoomRepository.INSTANCE.getMsgListStateFlow().getValue();
      return chat instanceof RoomState.RoomMsgState && ((RoomState.RoomMsgState) chat).msgList.stream().map((ListItemModel line) -> line.payload)
          .anyMatch(envelope -> envelope instanceof LiveInteractiveChatLayoutChangeInfo && ((LiveInteractiveChatLayoutChangeInfo) envelope).id == 3);
    });
  }
}
