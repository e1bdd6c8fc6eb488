package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import unnamed.BlacklistManager;
import unnamed.ListDialogs;
import unnamed.ProfileCacheManager;
import unnamed.UserSession;
import unnamed.VoiceEngine;

/**
 * J37: a chat opened with a user the logged-in user blocked offers "remove black" in its more menu (the relation status
 * the chat asks on opening), which unblocks the user at once, and the menu then offers "add black"; with a user not
 * blocked it offers "add black", which after its confirm blocks the user, and the menu then offers "remove black".
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ChatBlockedPeerTest {
  private ActivityController<ValkyrieGeometricalChordSegmentActivity> opening;

  @After
  public void signOut() throws InterruptedException {
    if (opening != null) opening.pause().stop().destroy(); // the chat hears no later test's events
    VoiceEngine.getInstance().destroy(); // later tests start without it
    BlacklistManager.getInstance().removeFromBlacklist(100002); // later tests chat with 100002 unblocked
    Idle.until(() -> !BlacklistManager.getInstance().isBlocked(100002));
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void theChatKnowsTheBlockedPeerAndRemovesTheBlack() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    BlacklistManager.getInstance().addToBlacklist(100002); // blocked earlier, from a chat's more menu
    Idle.until(() -> BlacklistManager.getInstance().isBlocked(100002));

    // the peer's profile in the app's cache, as the screen that opens the chat has it: the chat keeps the relation
    // answer only once it holds the profile, and which of the two answers comes first is not fixed
    ProfileCacheManager.getInstance().refreshRecord(100002, null, null);
    Idle.until(() -> ProfileCacheManager.getInstance().getCached(100002) != null);
    RoomJob.bindVoiceEngine(); // the signed-in app warms the voice engine up (RoomController)
    opening = ChatFollowedPeerTipTest.openChat(100002);
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();
    Idle.expect(() -> chat.targetUser != null && chat.relationType == 2);

    android.view.View more = chat.actionMenu.getMenu().findItem(R.id.mihaa_menu_chat_group1).getActionView().findViewById(R.id.mihaa_chat_more);
    more.performClick();
    assertEquals(chat.getString(R.string.mihaa_remove_black), ListDialogs.getItems(chat.moreMenuDialog).get(2).text);
    android.widget.ListView items = chat.moreMenuDialog.findViewById(R.id.mihaa_list_dialog_lv);
    items.performItemClick(items.getAdapter().getView(2, null, items), 2, items.getAdapter().getItemId(2)); // at once, no confirm
    Idle.expect(() -> chat.relationType == 1);
    assertFalse(BlacklistManager.getInstance().isBlocked(100002));
    more.performClick();
    assertEquals(chat.getString(R.string.mihaa_add_black), ListDialogs.getItems(chat.moreMenuDialog).get(2).text);
  }

  @Test
  public void addBlackBlocksThePeerAfterItsConfirm() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    ProfileCacheManager.getInstance().refreshRecord(100002, null, null); // as in the test above
    Idle.until(() -> ProfileCacheManager.getInstance().getCached(100002) != null);
    RoomJob.bindVoiceEngine();
    opening = ChatFollowedPeerTipTest.openChat(100002);
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();
    Idle.expect(() -> chat.targetUser != null);

    android.view.View more = chat.actionMenu.getMenu().findItem(R.id.mihaa_menu_chat_group1).getActionView().findViewById(R.id.mihaa_chat_more);
    more.performClick();
    assertEquals(chat.getString(R.string.mihaa_add_black), ListDialogs.getItems(chat.moreMenuDialog).get(2).text);
    android.widget.ListView items = chat.moreMenuDialog.findViewById(R.id.mihaa_list_dialog_lv);
    items.performItemClick(items.getAdapter().getView(2, null, items), 2, items.getAdapter().getItemId(2));
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    Views.find(confirm.getWindow().getDecorView(), chat.getString(R.string.mihaa_ok)).performClick();
    Idle.expect(() -> chat.relationType == 2);
    assertTrue(BlacklistManager.getInstance().isBlocked(100002));
    more.performClick();
    assertEquals(chat.getString(R.string.mihaa_remove_black), ListDialogs.getItems(chat.moreMenuDialog).get(2).text);
  }
}
