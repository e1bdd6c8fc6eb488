package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import unnamed.HotRoomListFragment;

/** J12: the party page shows the server's room tabs; the tapped tab lists the rooms of its type. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyTabsTest {
  @Test
  public void theChatTabListsItsRooms() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup(); // the landing screen that opens it runs
    ActivityController<TimonDelegateActivity> controller = Robolectric.buildActivity(TimonDelegateActivity.class).setup();
    View screen = controller.get().getWindow().getDecorView();
    View[] tab = {null};
    for (int i = 0; i < 200 && tab[0] == null; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      tab[0] = Views.find(screen, "Chat");
      Thread.sleep(25);
    }
    assertNotNull("no Chat tab", tab[0]);
    assertNotNull("no Hot tab", Views.find(screen, "Hot"));
    ((View) tab[0].getParent()).performClick();

    List<String> titles = new ArrayList<>();
    for (int i = 0; i < 200 && titles.isEmpty(); i++) { // a loading row may show first
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      HotRoomListFragment list = Views.resumed(controller.get().getSupportFragmentManager(), HotRoomListFragment.class);
      if (list != null && list.requireArguments().getInt(HotRoomListFragment.ARG_ROOM_TYPE) == 1) { // the Chat tab's page
        RecyclerView rooms = list.requireView().findViewById(R.id.mihaa_fragment_square_recycler_view);
        for (int row = 0; row < rooms.getChildCount(); row++) {
          TextView title = rooms.getChildAt(row).findViewById(R.id.mihaa_tvTitle);
          if (title != null) titles.add(title.getText().toString());
        }
      }
      Thread.sleep(25);
    }
    assertEquals(List.of("Night Talk"), titles);
    Idle.close(controller);
  }
}
