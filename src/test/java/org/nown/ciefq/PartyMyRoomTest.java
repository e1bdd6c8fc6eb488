package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.RoomHomeFragment;
import unnamed.RoomListViewModel;
import unnamed.ViewModelUtils;

/** J12: the party tab's "my" page shows the user's own room, as the server gives it, in place of the create entry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyMyRoomTest {
  @Test
  public void theMyPageShowsTheOwnRoom() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    RoomHomeFragment page = new RoomHomeFragment(); // as SquareListFragment makes it
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    Idle.until(() -> page.requireView().findViewById(R.id.mihaa_create_tv) != null); // its header is laid in
    // the page's load of the user's room, which refreshData asks for on a connected app (the stand-in is not one)
    ViewModelUtils.get(page, RoomListViewModel.class, true).loadMyRoom();

    Idle.until(() -> Views.find(page.requireView(), "Star Party") != null);
    assertEquals(View.GONE, page.requireView().findViewById(R.id.mihaa_create_tv).getVisibility());
  }
}
