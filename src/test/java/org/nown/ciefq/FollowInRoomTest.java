package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import unnamed.FollowTipsDialog;
import unnamed.SeatDialogController;
import unnamed.SharedPrefsHolder;
import unnamed.TaskDispatcher;
import unnamed.UserInfoDialog;

/** J18: a user's card in a joined room loads that user's profile and shows the name; its follow button follows them, the card turns to "followed" and the room screen shows the follow toast and the follow tips naming them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FollowInRoomTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void followFromTheCardShowsTheRoomsToast() throws Exception {
    // screens an earlier test left open would answer this follow with their own tips
    TaskDispatcher.getInstance().subscribers.removeIf(s -> s.categories != null && s.categories.contains(3103));
    opening = RoomJob.enter("200001");
    FollowTipsDialog.canShow = true; // once a process: an earlier test may have shown them
    SharedPrefsHolder.getInstance().setNotifyEnabled(true); // app-wide: an earlier test's follow may have turned it off
    LoginJob.ask("GgECXEAaGR1bAQoXDxMK=", "Gx0SRwo==", "100002"); // unfollow: an earlier test may have followed Knight

    SeatDialogController.getInstance().showUserCard(100002); // a seat's or a chat name's tap
    shadowOf(Looper.getMainLooper()).idle();
    UserInfoDialog card = SeatDialogController.getInstance().gameSheet;
    Idle.until(() -> card.userNameText != null && card.userNameText.getText().length() > 0);
    assertEquals("Knight", card.userNameText.getText().toString());
    assertEquals(R.drawable.mihaa_kroom_un_follow_bg, followMark(card));
    card.requireView().findViewById(R.id.mihaa_flFollow).performClick();
    String followed = opening.get().getString(R.string.mihaa_focus_success);
    Idle.until(() -> followed.equals(ShadowToast.getTextOfLatestToast()));

    assertEquals(followed, ShadowToast.getTextOfLatestToast());
    assertEquals(R.drawable.mihaa_kroom_follow_bg, followMark(card));
    shadowOf(Looper.getMainLooper()).idle();
    FollowTipsDialog tips = Views.resumed(opening.get().getSupportFragmentManager(), FollowTipsDialog.class);
    assertNotNull("the follow tips show", tips);
    assertNotNull(Views.find(tips.requireView(), opening.get().getString(R.string.mihaa_follow_tips, "Knight")));
  }

  private static int followMark(UserInfoDialog card) {
    return shadowOf(card.followText.getCompoundDrawablesRelative()[0]).getCreatedFromResId();
  }
}
