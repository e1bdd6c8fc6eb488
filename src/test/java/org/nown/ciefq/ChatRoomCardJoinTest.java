package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.saves.ChatMessageAdapter;
import subarea.filepath.axis.dete.saves.ChatMessageAdapter.OppositeRoomViewHolder;
import unnamed.MusicRoomFragment;
import unnamed.RoomController;
import unnamed.TaskDispatcher;

/** J33: a room card in a private chat (the friend's and my own) hands its room to the room entry when joined. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ChatRoomCardJoinTest {
  @Test
  public void theJoinButtonsOfTheRoomCardsNameTheCardsRoom() throws Exception {
    // No room held (as RoomJob.leave): an earlier test's main screen, never destroyed, also joins on these events.
    RoomController.getInstance().roomInfo = null;
    // Such a screen hears none of them here: it would hold the card's room for later tests.
    TaskDispatcher.getInstance().subscribers.removeIf(s -> s.categories != null && s.categories.contains(6601));
    AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    V2TIMManager.getInstance().login("300101", "sig", null); // users of their own: the IM keeps its history for later tests
    byte[] room = "{\"HR0IQycL=\":300001,\"HR0IQzoWBws==\":2,\"HR0IQyAOGgs==\":\"Star Party\"}".getBytes();
    List<V2TIMMessage> rows = new ArrayList<>();
    for (String sender : Arrays.asList("300102", "300102", "300101")) { // the first row also shows the date
      V2TIMMessage card = V2TIMManager.getMessageManager().createCustomMessage(room, "{\"GwsXSw===\":105}", null);
      V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(card, "300102", sender, null);
      rows.add(card);
    }
    ChatMessageAdapter adapter = new ChatMessageAdapter(screen, 300102); // as the chat screen makes it
    adapter.setMessageList(rows);
    List<Integer> joined = new ArrayList<>();
    TaskDispatcher.Listener roomEntry = event -> joined.add(((android.os.Bundle) event.extras).getInt(MusicRoomFragment.KEY_ROOM_ID));
    TaskDispatcher.getInstance().register(roomEntry, 6601); // what the main screen joins

    for (int row = 1; row <= 2; row++) { // row 1: the friend's card, row 2: my own
      RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(screen), adapter.getItemViewType(row));
      adapter.bindItem(holder, row);
      OppositeRoomViewHolder card = (OppositeRoomViewHolder) holder;
      (row == 1 ? OppositeRoomViewHolder.getJoinOppositeButton(card) : OppositeRoomViewHolder.getJoinSelfButton(card)).performClick();
    }
    Idle.until(() -> joined.size() == 2);
    TaskDispatcher.getInstance().unregister(roomEntry);

    assertEquals(Arrays.asList(300001, 300001), joined);
  }
}
