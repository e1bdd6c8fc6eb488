package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.deadline.hugging.toprk.AUGToStringView;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.RoomController;
import unnamed.RoomUserInfo;
import unnamed.ShowConfig;
import unnamed.UserSession;

/** J17: a drawn gift that reaches the room plays its picture in the full-screen gift overlay. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class GiftOverlayImageTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void aDrawnGiftPlaysItsPicture() throws Exception {
    opening = RoomJob.enter("200001");
    File picture = new File(opening.get().getCacheDir(), "rose.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    ShowConfig gift = new ShowConfig(); // the room's gift message, drawn along a path of two points
    gift.overlayUrl = picture.getAbsolutePath();
    gift.overlayRatio = 1f;
    gift.name = "10,10VA===20,20"; // the points' separator is a hidden literal (README "Known limits")
    gift.weight = 1f;
    gift.distance = 1f;
    Field code = ShowConfig.class.getDeclaredField("code");
    code.setAccessible(true);
    code.set(gift, picture.getAbsolutePath());
    RoomUserInfo sender = new RoomUserInfo();
    sender.setUserId(100002);
    RoomUserInfo me = new RoomUserInfo();
    me.setUserId(UserSession.getUserId());
    AtomicBoolean played = new AtomicBoolean();
    ((ViewGroup) opening.get().findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
      @Override
      public void onChildViewAdded(View parent, View child) {
        if (child instanceof AUGToStringView) played.set(true);
      }

      @Override
      public void onChildViewRemoved(View parent, View child) {
      }
    });

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the room hears its messages 3 s after the join
    Idle.until(() -> RoomController.getInstance().listening);
    RoomController.getInstance().onGift(gift, sender, me);
    Idle.until(played::get);
    assertTrue(played.get());
  }
}
