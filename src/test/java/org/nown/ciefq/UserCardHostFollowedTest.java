package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.SeatDialogController;
import unnamed.TraceFacade;
import unnamed.UserInfoDialog;

/**
 * J18: the card of the room's host, whom the room holds (its IM group names him), shows the follow relation of his
 * profile: a host the user follows shows "followed", though the room's copy of him carries a seat level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class UserCardHostFollowedTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void aFollowedHostsCardShowsFollowed() throws Exception {
    opening = RoomJob.enter("200001");
    AtomicBoolean applied = new AtomicBoolean();
    TraceFacade.session.updateAttributes(Collections.singletonMap("AAUJSxwmGQhB=",
        "{\"GhsD=\":100002,\"HR0LSw===\":500,\"ARsERQ===\":\"Knight\"}"), synced -> {
          applied.set(true);
          return Unit.INSTANCE;
        });
    Idle.until(applied::get);

    UserInfoDialog card;
    // the host's profile says the user follows him (relation 1); the stand-in tells no relation
    try (LocalApi api = new LocalApi(call -> call.contains("GgECXEAIEhp7EAwXDx8JHQ")
        ? "{\"HRcUXgEBBAtxEB0EEgQc=\":{},\"HRcUXgEBBAtxBwgRBw===\":{\"GhsD=\":\"100002\",\"ARsERQ===\":\"Knight\",\"CQAOSwAL=\":\"1\"}}"
        : "{\"HRcUXgEBBAtxEB0EEgQc=\":{},\"HRcUXgEBBAtxBwgRBw===\":{}}")) {
      SeatDialogController.getInstance().showUserCard(100002);
      shadowOf(Looper.getMainLooper()).idle();
      card = SeatDialogController.getInstance().gameSheet;
      Idle.until(() -> card.userNameText != null && "Knight".contentEquals(card.userNameText.getText()));
    }
    assertEquals(R.drawable.mihaa_kroom_follow_bg, shadowOf(card.followText.getCompoundDrawablesRelative()[0]).getCreatedFromResId());
  }
}
