package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.deadline.hugging.toprk.GiftPanel;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;

/** J33: the private chat's gift button opens the gift panel over the chat with the peer as the one receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ChatGiftButtonPanelTest {
  private ActivityController<ValkyrieGeometricalChordSegmentActivity> opening;

  @After
  public void signOut() {
    ChatFollowedPeerTipTest.closeSignedInChat(opening);
  }

  @Test
  public void giftButtonOpensTheGiftPanelForThePeer() throws Exception {
    opening = ChatFollowedPeerTipTest.openSignedInChat(100003);
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();

    chat.findViewById(R.id.mihaa_chat_bottombar_gift_cb).performClick();
    Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof GiftPanel);

    GiftPanel panel = (GiftPanel) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(panel.isShowing());
    assertEquals(1, panel.userAdapter.getSelectedUsers().size());
    assertEquals(100003, panel.userAdapter.getSelectedUsers().get(0).getUserId());
    panel.dismiss(); // its window would otherwise lay out its tabs during the next test's setup
    shadowOf(Looper.getMainLooper()).idle();
  }
}
