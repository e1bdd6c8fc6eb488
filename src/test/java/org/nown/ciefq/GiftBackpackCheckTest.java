package org.nown.ciefq;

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

/** J17: once the gift panel lays its tabs out it asks for the backpack state, and new backpack gifts put the red point on the backpack tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class GiftBackpackCheckTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void tabLayoutMarksTheBackpackTab() throws Exception {
    opening = RoomJob.enter("200001");
    SeatDialogController.getInstance().showUserCard(100002);
    shadowOf(Looper.getMainLooper()).idle();
    UserInfoDialog card = SeatDialogController.getInstance().gameSheet;
    Idle.until(() -> card.userNameText != null && card.userNameText.getText().length() > 0);
    card.requireView().findViewById(R.id.mihaa_tvSentGift).performClick();
    GiftPickerPopup panel = SeatDialogController.getInstance().popupWindow;
    SeatDialogController.getInstance().updatePopup(); // as the room does when it lays its overlay in again
    // (the same answer's send rate, read after the backpack tip, is out of reach: TimeFormatter's hidden patterns)
    Idle.until(() -> panel.pagerAdapter.tabs.size() == 3 && panel.pagerAdapter.tabs.get(2).showRedPoint); // the backpack
    assertTrue(panel.pagerAdapter.tabs.get(2).showRedPoint);
  }
}
