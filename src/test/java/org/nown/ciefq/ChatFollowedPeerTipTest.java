package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import unnamed.FeedItem;
import unnamed.ImSessionManager;
import unnamed.UserSession;

/**
 * J33: once the user follows the peer with the chat's follow button, the chat's follow tips stop (ChatMessageManager
 * checks the peer's relation, the level the follow sets): a message after ten adds no "follow" tip row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ChatFollowedPeerTipTest {
  private ActivityController<ValkyrieGeometricalChordSegmentActivity> opening;

  @After
  public void signOut() {
    closeSignedInChat(opening);
  }

  /** Closes a chat that openSignedInChat opened and signs out of the IM and the session. */
  static void closeSignedInChat(ActivityController<?> opening) {
    if (opening != null) opening.pause().stop().destroy(); // the chat hears no later test's events
    V2TIMManager.getInstance().logout(null); // out of the IM, as the app is before its sign-in
    ImSessionManager.getInstance().setLoggedIn(false);
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void aFollowedPeerGetsNoFollowTip() throws Exception {
    opening = openSignedInChat(100003);
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();
    String me = V2TIMManager.getInstance().getLoginUser();
    // The chat first shows a stored copy of the peer (an earlier test's), then its own profile answer: follow after that
    // answer, which would otherwise land after the follow and put back the unfollowed peer (a follow tip at ten rows).
    FeedItem stored = chat.targetUser;
    Idle.until(() -> chat.targetUser != null && chat.targetUser != stored && chat.followButton != null && chat.followButton.getVisibility() == View.VISIBLE);
    chat.followButton.performClick();
    Idle.until(() -> chat.followButton.getVisibility() == View.GONE);
    for (int i = 0; i < 10; i++) { // the user writes ten messages
      chat.inputLayout.inputBar.setText("hello " + i);
      chat.findViewById(R.id.mihaa_chat_bottombar_action).performClick();
    }
    Idle.until(() -> chat.chatAdapter.getItems().size() >= 10);

    V2TIMManager.getInstance().logout(null);
    // The peer follows back: their chat sends the "followed you" tip (ChatMessageManager.sendFollowedTipNow).
    V2TIMManager.getInstance().login("100003", "peer-sig", null);
    V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
        "{\"GxcfWg===\":\"followed you\",\"GwsXSw===\":3}".getBytes(), "{\"GwsXSw===\":203}", null), me, null, 0, false, null, null);
    V2TIMManager.getInstance().login(me, "sig", null); // and it arrives in the open chat
    Idle.until(() -> chat.chatAdapter.getItems().size() > 10);

    assertEquals(10, chat.chatAdapter.getItems().size());
  }

  /** The signed-in app is in the IM before the chat with the peer opens; the chat's list is hidden. */
  static ActivityController<ValkyrieGeometricalChordSegmentActivity> openSignedInChat(int peer) throws Exception {
    signInToIm();
    return openChat(peer);
  }

  /** Starts a session and signs the app in to the IM, as the signed-in app is; answers the IM user. */
  static String signInToIm() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    String me = LoginJob.startSession().getString("BhYCQBoGEQdLEQ===");
    ImSessionManager.getInstance().loginPending = false; // an earlier test's sign-in may have ended unanswered
    ImSessionManager.getInstance().login(); // the signed-in app is in the IM before the chat opens
    Idle.until(() -> ImSessionManager.getInstance().loggedIn && me.equals(V2TIMManager.getInstance().getLoginUser()));
    return me;
  }

  /** Opens the chat with the peer from a screen, its list hidden. */
  static ActivityController<ValkyrieGeometricalChordSegmentActivity> openChat(int peer) {
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens the chat
    Intent open = new Intent(RuntimeEnvironment.getApplication(), ValkyrieGeometricalChordSegmentActivity.class)
        .putExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, peer);
    ActivityController<ValkyrieGeometricalChordSegmentActivity> opening =
        Robolectric.buildActivity(ValkyrieGeometricalChordSegmentActivity.class, open).setup();
    ((View) opening.get().messageList.getParent()).setVisibility(View.GONE); // a laid-out row formats its date (README)
    return opening;
  }
}
