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
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.GiftPickerPopup;
import unnamed.SeatDialogController;
import unnamed.UserInfoDialog;

/**
 * J17: in a room, the gift panel shows its own tabs (commonly used, gifts, backpack) when the server names none; once laid
 * out it asks for the backpack state, and new backpack gifts put the red point on the backpack tab; tapping the backpack tab
 * asks for the backpack's gifts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class GiftBackpackTabTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void backpackTabAsksForTheBackpackGifts() throws Exception {
    opening = RoomJob.enter("200001");
    try (StandInCounter backpack = new StandInCounter(query -> query.contains("giftList") && query.contains("tabId=-5"))) {
      SeatDialogController.getInstance().showUserCard(100002);
      shadowOf(Looper.getMainLooper()).idle();
      UserInfoDialog card = SeatDialogController.getInstance().gameSheet;
      Idle.expect(() -> card.userNameText != null && card.userNameText.getText().length() > 0);
      card.requireView().findViewById(R.id.mihaa_tvSentGift).performClick();
      GiftPickerPopup panel = SeatDialogController.getInstance().popupWindow;
      // the opening's own tab answer first: come after the tap, it would lay the tabs out again and reload the open page
      Idle.expect(() -> panel.tabLayout.getTabCount() > 0);
      SeatDialogController.getInstance().updatePopup(); // as the room does when it lays its overlay in again
      Idle.until(() -> panel.tabLayout.getTabCount() > 0);
      assertEquals(3, panel.tabLayout.getTabCount());
      // (the same answer's send rate, read after the backpack tip, is out of reach: TimeFormatter's hidden patterns)
      Idle.until(() -> panel.pagerAdapter.tabs.get(2).showRedPoint);
      assertTrue(panel.pagerAdapter.tabs.get(2).showRedPoint);

      panel.tabLayout.getTabAt(2).view.performClick(); // the backpack
      Idle.until(() -> backpack.count.get() > 0);
      assertEquals(1, backpack.count.get());
      panel.dismiss(); // its window would otherwise lay out its tabs during the next test's setup
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
