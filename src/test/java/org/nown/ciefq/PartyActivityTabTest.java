package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.PartyActivityFragment;

/** J12: the party page's activity tab, once shown, asks for its activity rooms and lists them under its title row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyActivityTabTest {
  @Test
  public void theActivityTabListsTheActivityRooms() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    PartyActivityFragment tab = new PartyActivityFragment(); // as SquareListFragment makes it
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

    RecyclerView list = tab.getRecyclerView();
    Idle.until(() -> tab.getActivityAdapter().getData().size() > 0);
    list.scrollBy(0, 2000); // past the hot activities
    Idle.until(() -> Views.find(list, "Night Talk club") != null);
    assertNotNull("the activity room row (api-stub getActivityRoomList)", Views.find(list, "Night Talk club"));
  }
}
