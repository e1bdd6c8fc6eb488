package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.GiftPickerPopup;
import unnamed.SeatDialogController;
import unnamed.UserInfoDialog;

/**
 * J17: the room gift panel's send needs a receiver: with its one receiver unpicked it asks to pick one, and opened from the
 * room's gift button while nobody is on a seat it says that no one is on the mic.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class GiftReceiverRuleTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    GiftPickerPopup panel = SeatDialogController.getInstance().popupWindow;
    if (panel != null) panel.dismiss(); // its window would otherwise lay out its tabs during the next test's setup
    shadowOf(Looper.getMainLooper()).idle();
    RoomJob.leave(opening);
  }

  @Test
  public void theSendNeedsAPickedReceiverOnTheMic() throws Exception {
    opening = RoomJob.enter("200001");
    SeatDialogController.getInstance().showUserCard(100002);
    shadowOf(Looper.getMainLooper()).idle();
    UserInfoDialog card = SeatDialogController.getInstance().gameSheet;
    Idle.expect(() -> card.userNameText != null && card.userNameText.getText().length() > 0);
    card.requireView().findViewById(R.id.mihaa_tvSentGift).performClick(); // the panel, for Knight alone
    shadowOf(Looper.getMainLooper()).idle();
    GiftPickerPopup panel = SeatDialogController.getInstance().popupWindow;
    View content = panel.getContentView();
    content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
    content.layout(0, 0, 720, content.getMeasuredHeight());
    RecyclerView receivers = content.findViewById(R.id.mihaa_recyUser);
    View knight = receivers.getChildAt(0);
    assertTrue("the receiver has no size to tap", knight != null && knight.getWidth() > 0 && knight.getHeight() > 0);
    knight.performClick(); // Knight unpicked
    assertTrue(panel.userAdapter.getSelectedUsers().isEmpty());
    panel.sendGiftButton.performClick();
    assertEquals(opening.get().getString(R.string.mihaa_select_give_users), ShadowToast.getTextOfLatestToast());

    opening.get().findViewById(R.id.mihaa_iv_room_gift).performClick(); // the room's panel: the users on the seats, none here
    shadowOf(Looper.getMainLooper()).idle();
    panel.sendGiftButton.performClick();
    assertEquals(opening.get().getString(R.string.mihaa_select_give_users_mic_empty), ShadowToast.getTextOfLatestToast());
  }
}
