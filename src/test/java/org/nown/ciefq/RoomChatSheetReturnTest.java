package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.saves.PrivateChatFragment;
import unnamed.RoomChatDialogFragment;
import unnamed.RoomChatListFragment;
import unnamed.SearchResultItem;

/** J16: a private chat opened in the room's chat sheet is still open when the app comes back from the background. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomChatSheetReturnTest {
  @Test
  public void theOpenChatStaysAfterTheBackground() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    ActivityController<AppCompatActivity> room = Robolectric.buildActivity(AppCompatActivity.class).setup();
    RoomChatDialogFragment sheet = new RoomChatDialogFragment();
    sheet.show(room.get().getSupportFragmentManager(), "chat");
    room.get().getSupportFragmentManager().executePendingTransactions();
    shadowOf(Looper.getMainLooper()).idle();
    RoomChatListFragment list = (RoomChatListFragment) sheet.getChildFragmentManager().findFragmentById(R.id.mihaa_flroot);
    SearchResultItem row = new SearchResultItem();
    row.sortOrder = 4343; // a peer with no history: no rows to bind
    list.chatItems.add(row);
    list.onItemClick(null, null, 0); // the row's tap opens the chat with that peer
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(sheet.getChildFragmentManager().findFragmentById(R.id.mihaa_flroot) instanceof PrivateChatFragment);

    room.pause().stop(); // the app goes to the background
    room.restart().start().resume(); // and comes back
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("the open chat was replaced",
        sheet.getChildFragmentManager().findFragmentById(R.id.mihaa_flroot) instanceof PrivateChatFragment);
  }
}
