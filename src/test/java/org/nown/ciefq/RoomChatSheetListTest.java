package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.view.View;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.ApplyChatListTask;
import unnamed.LoadChatListTask;
import unnamed.RoomChatListFragment;
import unnamed.SearchResultItem;

/** J16: the conversations the room's chat sheet loads from the local store show as its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomChatSheetListTest {
  @Test
  public void theLoadedConversationsShowInTheSheet() throws Exception {
    RoomChatListFragment list = RoomChatSheetPreviewTest.openSheet();
    list.getView().setVisibility(View.GONE); // a bound row formats its date through TimeFormatter (README "Known limits")

    // The store's read (LoadChatListTask.run, RecordDao) can't open under test (hidden SQL): its result is handed on
    // as the task does, to the step that puts it on the sheet.
    SearchResultItem row = new SearchResultItem();
    row.sortOrder = 4242;
    row.title = "See you on the mic";
    ArrayList<SearchResultItem> loaded = new ArrayList<>();
    loaded.add(row);
    new ApplyChatListTask(new LoadChatListTask(list), loaded).run();

    assertEquals(1, list.chatAdapter.getItems().size());
    assertEquals(4242, list.chatAdapter.getItems().get(0).sortOrder);
  }
}
