package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.RoomChatListFragment;
import unnamed.SearchResultItem;

/** J16: in the room's chat sheet, tapping a conversation opens the private chat titled with that peer's name. */
@RunWith(RobolectricTestRunner.class)
public class RoomChatPeerTitleTest {
  @Test
  public void tappingAConversationShowsThePeersName() throws Exception {
    RoomChatListFragment list = RoomChatSheetPreviewTest.openSheet();
    View sheet = list.requireParentFragment().requireView(); // the tap puts the chat in the list's place
    SearchResultItem row = new SearchResultItem();
    row.sortOrder = 4242;
    row.url = "Alice";
    list.chatItems.add(row);
    list.onItemClick(null, null, 0);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("Alice", ((TextView) sheet.findViewById(R.id.mihaa_tv_user_name)).getText().toString());
  }
}
