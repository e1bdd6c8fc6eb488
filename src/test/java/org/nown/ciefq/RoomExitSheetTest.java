package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.RoomController;
import unnamed.RoomInfo2;
import unnamed.RoomExitDialog;
import unnamed.SeatDialogController;
import unnamed.TraceFacade;

/**
 * J14: in a joined room the exit button offers the exit sheet (minimize or exit, other rooms) instead of leaving at once;
 * its minimize closes the room screen and keeps the room, which opens again from the room list without a new join.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomExitSheetTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void theExitSheetsMinimizeClosesTheScreenAndKeepsTheRoom() throws Exception {
    opening = RoomJob.enter("200001");
    for (int id : new int[] {R.id.mihaa_iv_room_exit, R.id.mihaa_iv_room_more, R.id.mihaa_iv_room_share,
        R.id.mihaa_iv_room_gift, R.id.mihaa_ivMsg}) { // the room bars' buttons can be seen and tapped
      View button = opening.get().findViewById(id);
      assertTrue("a room bar button has no size or is off the screen: " + opening.get().getResources().getResourceEntryName(id),
          button.getWidth() > 0 && button.getHeight() > 0 && button.getGlobalVisibleRect(new Rect()));
    }
    // the room's lookup of its collect button (MusicRoomFragment.showCollectGuide's target) finds the bar's button
    assertTrue("the collect lookup finds another view", opening.get().findViewById(R.id.mihaa_iv_room_collect) instanceof ImageView);
    View exit = opening.get().findViewById(R.id.mihaa_iv_room_exit); // a real tap, as nothing may cover the button
    int[] at = new int[2];
    exit.getLocationInWindow(at);
    long now = SystemClock.uptimeMillis();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      opening.get().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 12, at[1] + 12, 0));
    }
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(SeatDialogController.getInstance().permissionSheet instanceof RoomExitDialog);
    assertTrue(SeatDialogController.getInstance().permissionSheet.isAdded());
    RoomExitDialog sheet = (RoomExitDialog) SeatDialogController.getInstance().permissionSheet;
    Idle.until(() -> Views.find(sheet.getView(), "Night Talk") != null);
    assertNotNull(Views.find(sheet.getView(), "Night Talk")); // the other room, offered to go on to

    sheet.requireView().findViewById(R.id.mihaa_ivMin).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("the room screen closes", opening.get().isFinishing());
    assertEquals(200001, RoomController.getInstance().getRoomId()); // the room is kept, not left

    opening.pause().stop().destroy(); // the closed screen goes; the room stays joined
    try (StandInCounter joins = new StandInCounter(query -> query.contains("LhETRwEBWDxBDAQkFhhBEAZaDQcwC1o2GgAUOAEUCA"))) {
      RoomInfo2 again = new RoomInfo2();
      again.setRoomId("200001");
      RoomController.getInstance().joinRoomByPassword(again, ""); // the room list's tap on the kept room
      shadowOf(Looper.getMainLooper()).idle();
      opening = Robolectric.buildActivity(StBatchTicketQueryRspActivity.class,
          shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
      ActivityController<StBatchTicketQueryRspActivity> back = opening;
      Idle.until(() -> { // the panel is inflated off the main thread (AsyncLayoutInflater) and laid in after
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        return back.get().findViewById(R.id.mihaa_ffGameView) != null;
      });
      assertNotNull("the room screen shows its panel", opening.get().findViewById(R.id.mihaa_ffGameView));
      assertTrue(TraceFacade.session.isConnected());
      assertEquals("no new join", 0, joins.count.get());
    }
  }
}
