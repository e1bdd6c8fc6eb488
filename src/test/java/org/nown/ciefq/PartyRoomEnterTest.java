package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.HotRoomListFragment;
import unnamed.RoomController;

/**
 * J12: the party tab opens on the party page, whose room list shows the rooms the server recommends; a room tapped in
 * it is entered: the room screen opens on that room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyRoomEnterTest {
  private ActivityController<TimonDelegateActivity> main;

  @After
  public void close() {
    Idle.close(main);
  }

  @Test
  public void theListedRoomsShowAndATappedRoomOpens() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    RoomController.getInstance().roomInfo = null; // no room held (as RoomJob.leave): an earlier test's join may hold one
    Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup(); // the landing screen that opens it runs
    main = Robolectric.buildActivity(TimonDelegateActivity.class).setup();
    RecyclerView[] rooms = new RecyclerView[1];
    Idle.expect(() -> {
      HotRoomListFragment list = Views.resumed(main.get().getSupportFragmentManager(), HotRoomListFragment.class);
      rooms[0] = list == null ? null : list.requireView().findViewById(R.id.mihaa_fragment_square_recycler_view);
      return rooms[0] != null && rooms[0].getChildCount() == 2; // a loading row may show first
    });

    assertNotNull("no party room list", rooms[0]);
    assertEquals(2, rooms[0].getChildCount());
    assertEquals("Star Party", ((TextView) rooms[0].getChildAt(0).findViewById(R.id.mihaa_tvTitle)).getText().toString());
    rooms[0].getChildAt(0).performClick(); // room 200001
    Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(StBatchTicketQueryRspActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(200001, RoomController.getInstance().roomInfo.getRoomId());
  }
}
