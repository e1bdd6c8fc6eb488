package org.nown.ciefq;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.ClickGuard;
import unnamed.RoomMoreDialog;

/** J26: while a timed group PK runs in the room, the owner's more menu offers no new group PK. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class GroupPkRunningMenuTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() throws Exception {
    if (opening == null) return;
    GroupPkScoresTest.startPk("1", "Round 1"); // the running PK gives way to one that ends at once: the room hears its end
    String tie = opening.get().getString(R.string.mihaa_pk_time_res_tie);
    Idle.expect(() -> Views.find(opening.get().getWindow().getDecorView(), tie) != null);
    StandInState.<java.util.Map<String, ?>>held("groupPks").remove("200001");
    resetClickGuard(); // statics: this test's clock would lie ahead of the next's
    RoomJob.leave(opening);
    LoginJob.signInHeldAccount(); // the held account's token again, as the other tests find it
  }

  @Test
  public void aRunningPkHidesTheGroupPk() throws Exception {
    opening = RoomJob.enter("200001");
    LoginJob.signIn("RA===86Qg===13800000002", "654321"); // Knight, the room's owner
    UserCardHostFollowedTest.knightHosts();
    GroupPkScoresTest.startPk("60", "Round 1"); // a PK round running, 60 s left, as the room hears it
    Idle.expect(() -> Views.find(opening.get().getWindow().getDecorView(), "Round 1") != null);
    resetClickGuard(); // the more button's guard keeps its last tap in a static: an earlier test's clock may lie ahead
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the guard's interval

    opening.get().findViewById(R.id.mihaa_iv_room_more).performClick();
    Idle.expect(() -> {
      RoomMoreDialog menu = Views.resumed(opening.get().getSupportFragmentManager(), RoomMoreDialog.class);
      return menu != null && !menu.adapter.getItems().isEmpty();
    });
    RoomMoreDialog menu = Views.resumed(opening.get().getSupportFragmentManager(), RoomMoreDialog.class);
    for (Object item : menu.adapter.getItems()) {
      assertFalse("a running PK's room offers a group PK", ((RoomMoreDialog.MenuItem) item).titleRes == R.string.mihaa_group_pk);
    }
  }

  private static void resetClickGuard() throws Exception {
    for (String lastTap : new String[] {"lastClickTime", "lastKeyedClickTime"}) {
      java.lang.reflect.Field field = ClickGuard.class.getDeclaredField(lastTap);
      field.setAccessible(true);
      field.setLong(null, 0L);
    }
  }
}
