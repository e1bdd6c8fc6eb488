package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.ActionPayload;
import unnamed.GiftMessage;
import unnamed.GsonUtils;
import unnamed.ImSessionManager;
import unnamed.RoomChatDialogFragment;
import unnamed.RoomChatListFragment;
import unnamed.SearchResultItem;
import unnamed.UserSession;

/**
 * J16: a message that reaches the room's chat sheet shows in its conversation row (the peer, the text, the unread
 * count); a gift the user sent to a friend shows as that friend's row, naming the gift.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomChatSheetPreviewTest {
  @After
  public void signOut() {
    V2TIMManager.getInstance().logout(null);
  }

  /** The room's chat sheet, shown as the room shows it; its conversation list. */
  static RoomChatListFragment openSheet() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    RoomChatDialogFragment sheet = new RoomChatDialogFragment();
    sheet.show(room.getSupportFragmentManager(), "chat");
    room.getSupportFragmentManager().executePendingTransactions();
    shadowOf(Looper.getMainLooper()).idle();
    return (RoomChatListFragment) sheet.getChildFragmentManager().findFragmentById(R.id.mihaa_flroot);
  }

  // The sheet's list reads its rows through RecordListAdapter: sortOrder (the peer), title (the last message), size
  // (unread). A bound row formats its date through TimeFormatter's hidden pattern (README "Known limits"), so the
  // list is hidden (no row binds) and the test reads the row the adapter holds.
  private SearchResultItem rowFor(V2TIMMessage message) throws Exception {
    RoomChatListFragment list = openSheet();
    list.getView().setVisibility(View.GONE);
    list.onMessagesReceived(Collections.singletonList(message), false);
    Idle.expect(() -> !list.chatAdapter.getItems().isEmpty());
    return list.chatAdapter.getItems().get(0);
  }

  @Test
  public void aTextFromAPeerShowsInItsRow() throws Exception {
    V2TIMManager.getInstance().login("4242", "peer-sig", null);
    V2TIMMessage text = V2TIMManager.getMessageManager().createTextMessage("See you on the mic");
    V2TIMManager.getMessageManager().sendMessage(text, "5151", null, 0, false, null, null);
    SearchResultItem row = rowFor(text);
    assertEquals(4242, row.sortOrder);
    assertEquals("See you on the mic", row.title);
    assertEquals(1, row.size);
  }

  @Test
  public void aSharedCardShowsItsTextInItsRow() throws Exception {
    V2TIMManager.getInstance().login("4242", "peer-sig", null);
    // The card a web page shares to a friend (VIModuleActivity: ImSessionManager.sendStructMessage, type 1500).
    ActionPayload card = new ActionPayload();
    card.text = "Join my game";
    V2TIMMessage shared = ImSessionManager.getInstance().sendStructMessage(card, 5151, null);
    assertEquals("Join my game", rowFor(shared).title);
  }

  @Test
  public void aSentGiftShowsInTheFriendsRow() throws Exception {
    V2TIMManager.getInstance().login(String.valueOf(UserSession.getUserId()), "sig", null);
    GiftMessage gift = new GiftMessage(); // the server's gift notice (IM custom type 201), as the sheet parses it
    gift.setSenderId(UserSession.getUserId());
    gift.setReceiverId(5151);
    gift.giftName = "Rose";
    gift.giftCount = 3;
    V2TIMMessage notice = V2TIMManager.getMessageManager().createCustomMessage(
        GsonUtils.toJson(gift).getBytes(StandardCharsets.UTF_8), "{\"GwsXSw===\":201}", null);
    V2TIMManager.getMessageManager().sendMessage(notice, "5151", null, 0, false, null, null);
    SearchResultItem row = rowFor(notice);
    assertEquals(5151, row.sortOrder);
    assertTrue(row.title.contains("Rose"));
  }
}
