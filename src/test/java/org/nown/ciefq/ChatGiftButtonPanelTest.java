package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.deadline.hugging.toprk.GiftPanel;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;

/**
 * J33: a chat opened with a user is titled with the user's name, from the profile the chat loads; its gift button opens
 * the gift panel over the chat with the peer as the one receiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ChatGiftButtonPanelTest {
  private ActivityController<ValkyrieGeometricalChordSegmentActivity> opening;

  @After
  public void signOut() {
    ChatFollowedPeerTipTest.closeSignedInChat(opening);
  }

  @Test
  public void theTitleIsThePeersNameAndTheGiftButtonOpensTheGiftPanelForThePeer() throws Exception {
    opening = ChatFollowedPeerTipTest.openSignedInChat(100002);
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();
    // the title view is made anew each time the profile is applied
    Supplier<TextView> title = () -> chat.findViewById(R.id.mihaa_toolbar_title);
    Idle.until(() -> chat.targetUser != null && "Knight".contentEquals(title.get().getText())); // the profile came
    assertEquals("Knight", title.get().getText().toString());

    chat.findViewById(R.id.mihaa_chat_bottombar_gift_cb).performClick();
    Idle.expect(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof GiftPanel);

    GiftPanel panel = (GiftPanel) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(panel.isShowing());
    assertEquals(1, panel.userAdapter.getSelectedUsers().size());
    assertEquals(100002, panel.userAdapter.getSelectedUsers().get(0).getUserId());
    panel.dismiss(); // its window would otherwise lay out its tabs during the next test's setup
    shadowOf(Looper.getMainLooper()).idle();
  }
}
