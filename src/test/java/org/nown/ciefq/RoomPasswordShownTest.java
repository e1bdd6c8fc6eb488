package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import subarea.filepath.axis.dete.talent.SwiftyDropbox16NSDataSerializerActivity;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.TraceFacade;

/** J20: once the room's group state carries a password, the room settings screen (opened by a tap on the room's top,
 * and by no other spot) shows it in its password row, and the room's name in its name row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomPasswordShownTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void thePasswordRowShowsTheRoomsPassword() throws Exception {
    opening = RoomJob.enter("200001");
    AtomicBoolean applied = new AtomicBoolean();
    // the room-state attribute of the room's IM group, with its password
    TraceFacade.session.updateAttributes(Collections.singletonMap("HR0IQz0bFhpbEA===", "{\"HxMUXRkL=\":\"4321\"}"),
        synced -> {
          applied.set(true);
          return Unit.INSTANCE;
        });
    Idle.expect(applied::get);

    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    app.clearNextStartedActivities();
    long now = SystemClock.uptimeMillis(); // a touch on a spot no control holds opens nothing
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      opening.get().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, 160, 300, 0));
    }
    shadowOf(Looper.getMainLooper()).idle();
    assertNull("a touch on an empty spot opened a screen", app.getNextStartedActivity());
    TextView roomId = opening.get().findViewById(R.id.mihaa_tv_room_id); // written by the room's redraw, which may come 500 ms on
    Idle.expect(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
      return roomId.length() > 0;
    });
    Views.tap(opening.get().findViewById(R.id.mihaa_llRoomTop)); // the room's top: its avatar and id; the tap lays the window out
    assertTrue("the room id has no size", roomId.getWidth() > 0 && roomId.getParent() == opening.get().findViewById(R.id.mihaa_llRoomTop));
    Intent open = app.getNextStartedActivity();
    assertEquals(200001, open.getIntExtra(SwiftyDropbox16NSDataSerializerActivity.EXTRA_ROOM_ID, 0));
    SwiftyDropbox16NSDataSerializerActivity settings =
        Robolectric.buildActivity(SwiftyDropbox16NSDataSerializerActivity.class, open).setup().get();
    Idle.expect(() -> settings.findViewById(R.id.mihaa_room_password_layout) != null);
    TextView password = settings.findViewById(R.id.mihaa_room_password_layout).findViewById(R.id.mihaa_setting_content_tv);
    assertEquals("4321", password.getText().toString());
    TextView name = settings.findViewById(R.id.mihaa_room_rname_layout).findViewById(R.id.mihaa_setting_content_tv);
    Idle.until(() -> name.getText().length() > 0);
    assertEquals("Star Party", name.getText().toString());
  }
}
