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
    knightHosts();

    LoginJob.ask("GgECXEAcAgxNEQAHAw===", "Gx0SRwo==", "100002"); // the user follows Knight: his profile tells relation 1
    SeatDialogController.getInstance().showUserCard(100002);
    shadowOf(Looper.getMainLooper()).idle();
    UserInfoDialog card = SeatDialogController.getInstance().gameSheet;
    Idle.until(() -> card.userNameText != null && "Knight".contentEquals(card.userNameText.getText()));
    assertEquals(R.drawable.mihaa_kroom_follow_bg, shadowOf(card.followText.getCompoundDrawablesRelative()[0]).getCreatedFromResId());
  }

  /** The joined room's IM group names Knight (100002) its host (role 500). */
  static void knightHosts() throws InterruptedException {
    AtomicBoolean applied = new AtomicBoolean();
    TraceFacade.session.updateAttributes(Collections.singletonMap("AAUJSxwmGQhB=",
        "{\"GhsD=\":100002,\"HR0LSw===\":500,\"ARsERQ===\":\"Knight\"}"), synced -> {
          applied.set(true);
          return Unit.INSTANCE;
        });
    Idle.until(applied::get);
  }
}
