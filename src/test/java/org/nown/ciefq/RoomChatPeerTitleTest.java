package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.RoomChatDialogFragment;
import unnamed.RoomChatListFragment;
import unnamed.SearchResultItem;

/** J16: in the room's chat sheet, tapping a conversation opens the private chat titled with that peer's name. */
@RunWith(RobolectricTestRunner.class)
public class RoomChatPeerTitleTest {
  @Test
  public void tappingAConversationShowsThePeersName() {
    AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    RoomChatDialogFragment sheet = new RoomChatDialogFragment();
    sheet.show(room.getSupportFragmentManager(), "chat");
    room.getSupportFragmentManager().executePendingTransactions();
    shadowOf(Looper.getMainLooper()).idle();

    RoomChatListFragment list = (RoomChatListFragment) sheet.getChildFragmentManager().findFragmentById(R.id.mihaa_flroot);
    SearchResultItem row = new SearchResultItem();
    row.sortOrder = 4242;
    row.url = "Alice";
    list.chatItems.add(row);
    list.onItemClick(null, null, 0);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("Alice", ((TextView) sheet.getView().findViewById(R.id.mihaa_tv_user_name)).getText().toString());
  }
}
