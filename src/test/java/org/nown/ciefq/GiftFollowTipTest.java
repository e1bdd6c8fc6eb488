package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.AppSettings;
import unnamed.RoomController;
import unnamed.UserSession;

/** J17: after the user's own gift (sent through the stand-in, which tells the room) reaches a user the user does not follow, the room offers to follow that user. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class GiftFollowTipTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void ownGiftOffersToFollowTheReceiver() throws Exception {
    // The tip is offered with rewards on, as a fresh install has them; MeTabOpensSettingsTest's report item turns them off
    // in the app-wide settings, which outlive the test.
    AppSettings.RewardStatusInstance.getInstance().setRewardEnabled(true);
    opening = RoomJob.enter("200001");
    LoginJob.ask("GgECXEAaGR1bAQoXDxMK=", "Gx0SRwo==", "100002"); // unfollow: an earlier test may have followed Knight
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the room hears its messages 3 s after the join
    Idle.until(() -> RoomController.getInstance().listening);
    ApiStub.credit(100001, 10);
    RoomJob.sendGift(UserSession.getToken(), "200001", "100002", "1", "1"); // my rose to Knight: the room hears it from the stand-in
    String tip = opening.get().getString(R.string.mihaa_kroom_follow_other_user_tips);
    Idle.until(() -> Views.find(opening.get().getWindow().getDecorView(), tip) != null);
    assertNotNull(Views.find(opening.get().getWindow().getDecorView(), tip));
  }
}
