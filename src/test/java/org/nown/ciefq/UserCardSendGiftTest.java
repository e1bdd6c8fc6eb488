package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.FirstRechargeDialog;
import unnamed.GiftPickerPopup;
import unnamed.SeatDialogController;
import unnamed.UserInfoDialog;
import unnamed.WalletManager;

/**
 * J18/J17: the send-gift button of a user's card in a room opens the room's gift panel with that user as the one receiver;
 * a gift the wallet can't pay for offers the top-up instead of sending.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class UserCardSendGiftTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void sendGiftOpensTheGiftPanelForThatUserAndAnUnpaidGiftOffersTheTopUp() throws Exception {
    opening = RoomJob.enter("200001");

    SeatDialogController.getInstance().showUserCard(100002);
    shadowOf(Looper.getMainLooper()).idle();
    UserInfoDialog card = SeatDialogController.getInstance().gameSheet;
    Idle.expect(() -> card.userNameText != null && card.userNameText.getText().length() > 0);
    card.requireView().findViewById(R.id.mihaa_tvSentGift).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    GiftPickerPopup panel = SeatDialogController.getInstance().popupWindow;
    assertTrue(panel != null && panel.isShowing());
    assertEquals(1, panel.userAdapter.getSelectedUsers().size());
    assertEquals(100002, panel.userAdapter.getSelectedUsers().get(0).getUserId());

    RoomJob.pickGift(panel, "Sports car");
    assertTrue("the wallet holds its price", WalletManager.getInstance().getDiamonds() < 520); // the stand-in's wallets start empty
    panel.sendGiftButton.performClick();
    Idle.expect(() -> Views.resumed(opening.get().getSupportFragmentManager(), FirstRechargeDialog.class) != null);
    assertEquals(opening.get().getString(R.string.mihaa_insufficient_balance), ShadowToast.getTextOfLatestToast());
    panel.dismiss(); // its window would otherwise lay out its tabs during the next test's setup
    shadowOf(Looper.getMainLooper()).idle();
  }
}
