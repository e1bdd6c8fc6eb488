package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.deadline.hugging.toprk.AUGToStringView;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.RoomController;
import unnamed.UserSession;

/** J17: a drawn gift that another member sends in the room (the stand-in tells its IM group) plays its picture in the full-screen gift overlay. */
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
    ApiStub.credit(100002, 10);
    // Knight sends me the data file's drawn heart, drawn along a path of two points (the points' separator is a hidden
    // literal, README "Known limits")
    RoomJob.sendGift(GroupPkScoresTest.owner(), "200001", String.valueOf(UserSession.getUserId()), "6", "1", "CwAGWTY2=", "10,10VA===20,20");
    Idle.until(played::get);
    assertTrue(played.get());
  }
}
