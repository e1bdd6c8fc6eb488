package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import unnamed.RoomController;
import unnamed.RoomUserInfo;
import unnamed.ShowConfig;
import unnamed.UserSession;

/** J17: a room gift sent ten at a time counts up on its banner and, at ten, plays the combo's reward animation over the banners. */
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
    ShowConfig gift = new ShowConfig(); // the room's gift message: ten roses to me
    Field count = ShowConfig.class.getDeclaredField("count");
    count.setAccessible(true);
    count.setInt(gift, 10);
    gift.uniqueId = "combo-1";
    gift.uids = String.valueOf(UserSession.getUserId());
    RoomUserInfo sender = new RoomUserInfo();
    sender.setUserId(100002);
    sender.setName("Ann");
    sender.setProfile(new RoomUserInfo.Profile()); // as the room message carries it
    RoomUserInfo me = new RoomUserInfo();
    me.setUserId(UserSession.getUserId());
    me.setName("Me");

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the room hears its messages 3 s after the join
    Idle.until(() -> RoomController.getInstance().listening);
    RoomController.getInstance().onGift(gift, sender, me);
    RoomController.getInstance().onGift(gift, sender, me); // the combo's next message: its banner shows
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
