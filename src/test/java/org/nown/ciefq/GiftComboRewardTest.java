package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import unnamed.RoomController;
import unnamed.UserSession;

/**
 * J17: a room gift that another member sends ten at a time (the stand-in tells the room's IM group) counts up on its
 * banner and, at ten, plays the combo's reward animation over the banners.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class GiftComboRewardTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void tenGiftsPlayTheComboReward() throws Exception {
    opening = RoomJob.enter("200001");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the room hears its messages 3 s after the join
    Idle.until(() -> RoomController.getInstance().listening);
    ApiStub.credit(100002, 200); // Knight sends me ten roses, twice: one combo, whose second send shows its banner
    String knight = GroupPkScoresTest.owner();
    for (int send = 0; send < 2; send++) RoomJob.sendGift(knight, "200001", String.valueOf(UserSession.getUserId()), "1", "10");
    Idle.expect(() -> opening.get().findViewById(R.id.mihaa_kroom_showGift) != null);
    ViewGroup banners = (ViewGroup) opening.get().findViewById(R.id.mihaa_kroom_showGift).getParent();
    assertTrue("the combo's reward plays over the banners", Idle.until(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the banner counts up to ten
      for (int i = 0; i < banners.getChildCount(); i++) {
        if (banners.getChildAt(i) instanceof RMSquareBtnManagerView) return true;
      }
      return false;
    }));
  }
}
