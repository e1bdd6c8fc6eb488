package org.nown.ciefq;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.PartyActivityFragment;

/** J12: the party page's activity tab lists the activity rooms the server sends under its title row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyActivityTabTest {
  @Test
  public void theActivityTabListsTheActivityRooms() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    PartyActivityFragment tab = new PartyActivityFragment(); // as SquareListFragment makes it
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    Idle.until(() -> tab.getActivityAdapter().getData().size() > 0);

    RecyclerView list = tab.getRecyclerView();
    int rows = tab.getActivityAdapter().getData().size();
    Idle.until(() -> list.getChildCount() > rows);
    assertTrue("rows shown: " + list.getChildCount(), list.getChildCount() > rows);
  }
}
