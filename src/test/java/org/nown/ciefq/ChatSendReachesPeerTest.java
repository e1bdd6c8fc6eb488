package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.tencent.imsdk.v2.V2TIMManager;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;

/** J33: a text written in the chat, and a picture picked from the album with its image button, reach the peer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ChatSendReachesPeerTest {
  private ActivityController<ValkyrieGeometricalChordSegmentActivity> opening;

  @After
  public void signOut() {
    ChatFollowedPeerTipTest.closeSignedInChat(opening);
  }

  @Test
  public void aTextReachesThePeer() throws Exception {
    String me = ChatFollowedPeerTipTest.signInToIm();
    opening = ChatFollowedPeerTipTest.openChat(100003);
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();
    Idle.expect(() -> chat.targetUser != null && chat.chatManager.isVip()); // the peer's status: the chat may send

    chat.inputLayout.inputBar.setText("good evening");
    chat.findViewById(R.id.mihaa_chat_bottombar_action).performClick();
    for (int i = 0; i < 200 && texts("100003") == 0; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }

    V2TIMManager.getInstance().logout(null);
    V2TIMManager.getInstance().login("100003", "peer-sig", null); // the peer's side
    assertTrue("the peer got the text", texts(me) > 0);
  }

  @Test
  public void aPickedPictureReachesThePeer() throws Exception {
    String me = ChatFollowedPeerTipTest.signInToIm();
    opening = ChatFollowedPeerTipTest.openChat(100003);
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();
    Idle.expect(() -> chat.targetUser != null && chat.chatManager.isVip()); // the peer's status: the chat may send

    PictureJob.albumPicture(chat, chat.findViewById(R.id.mihaa_chat_bottombar_image_cb));
    for (int i = 0; i < 200 && images("100003") == 0; i++) { // sent after its copy is made, on a worker
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); // the send waits 100 ms on the main looper
    }

    V2TIMManager.getInstance().logout(null);
    V2TIMManager.getInstance().login("100003", "peer-sig", null); // the peer's side
    assertTrue("the peer got the picture", images(me) > 0);
  }

  /** How many of the texts written here the signed-in IM user's conversation with the user holds. */
  private static long texts(String with) throws InterruptedException {
    return ChatBlockedPeerStatusTest.history(with).stream()
        .filter(m -> m.getTextElem() != null && "good evening".equals(m.getTextElem().getText())).count();
  }

  /** How many images the signed-in IM user's conversation with the user holds. */
  private static long images(String with) throws InterruptedException {
    return ChatBlockedPeerStatusTest.history(with).stream().filter(m -> m.getImageElem() != null).count();
  }
}
