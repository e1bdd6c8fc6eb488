package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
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
import unnamed.RoomViewModel;

/** J12: the party page's room list asks for its next page (after the rooms it holds) when its last row shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyRoomNextPageTest {
  @Test
  public void theLastRowAsksForTheRoomsAfterTheOnesShown() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup(); // the landing screen that opens it runs
    ActivityController<TimonDelegateActivity> controller = Robolectric.buildActivity(TimonDelegateActivity.class).setup();
    TimonDelegateActivity main = controller.get();
    List<Integer> offsets = new ArrayList<>(); // the offset of each page the list was answered
    new ViewModelProvider(main).get(RoomViewModel.class).getRoomListLiveData().observeForever(page -> offsets.add(page.getOffset()));
    RecyclerView list = null;
    for (int i = 0; i < 200 && (list == null || !offsets.contains(2)); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      HotRoomListFragment page = Views.resumed(main.getSupportFragmentManager(), HotRoomListFragment.class);
      if (page != null) list = page.requireView().findViewById(R.id.mihaa_fragment_square_recycler_view);
      Thread.sleep(25);
    }
    assertNotNull("no party room list", list);
    assertTrue("the next page, after the 2 rooms shown, was asked for: " + offsets, offsets.contains(2));
    assertEquals(2, list.getAdapter().getItemCount());
    controller.destroy();
    shadowOf(Looper.getMainLooper()).idle();
  }
}
