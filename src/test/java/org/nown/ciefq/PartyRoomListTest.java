package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import unnamed.HotRoomListFragment;

/** J12: the party tab opens on the party page, whose room list shows the rooms the server recommends. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyRoomListTest {
  @Test
  public void thePartyPageListsTheRecommendedRooms() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup(); // the landing screen that opens it runs
    ActivityController<TimonDelegateActivity> controller = Robolectric.buildActivity(TimonDelegateActivity.class).setup();
    TimonDelegateActivity main = controller.get();
    RecyclerView rooms = null;
    for (int i = 0; i < 200 && (rooms == null || rooms.getChildCount() < 2); i++) { // a loading row may show first
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      HotRoomListFragment list = Views.resumed(main.getSupportFragmentManager(), HotRoomListFragment.class);
      if (list != null) rooms = list.requireView().findViewById(R.id.mihaa_fragment_square_recycler_view);
      Thread.sleep(25);
    }
    assertNotNull("no party room list", rooms);
    assertEquals(2, rooms.getChildCount());
    assertEquals("Star Party", ((TextView) rooms.getChildAt(0).findViewById(R.id.mihaa_tvTitle)).getText().toString());
    Idle.close(controller);
  }
}
