package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.SwiftyDropbox16NSDataSerializerActivity;
import unnamed.RoomHomeFragment;
import unnamed.RoomInfo;
import unnamed.RoomListViewModel;
import unnamed.UserSession;
import unnamed.ViewModelUtils;

/**
 * J12: a room collected in its settings is listed among the collected rooms of the party tab's "my" page, which loads
 * them when it shows on a connected device (the first commit's network check, not the request-encoding switch); the
 * page's "no followed room" placeholder then goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyCollectedRoomsTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void theCollectedRoomIsListed() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    Intent intent = new Intent().putExtra(SwiftyDropbox16NSDataSerializerActivity.EXTRA_ROOM_ID, 200001);
    SwiftyDropbox16NSDataSerializerActivity settings =
        Robolectric.buildActivity(SwiftyDropbox16NSDataSerializerActivity.class, intent).setup().get();
    Idle.expect(settings.collectView::isEnabled);
    if (!settings.collectView.isSelected()) settings.collectView.performClick();
    Idle.until(settings.collectView::isSelected);

    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    RoomHomeFragment page = new RoomHomeFragment(); // as SquareListFragment makes it
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    RecyclerView list = Views.recycler(page.requireView());
    Idle.until(() -> { // the user scrolls down to the collected rooms (a room collected earlier can come first)
      list.scrollToPosition(list.getAdapter().getItemCount() - 1);
      return Views.find(page.requireView(), "Star Party") != null;
    });
    assertNotNull(Views.find(page.requireView(), "Star Party"));
    RoomListViewModel model = ViewModelUtils.get(page, RoomListViewModel.class, true); // the user is also Star Party's VIP: its VIP rows list it too
    Idle.until(() -> isCollected(model.getCollectRoom().getValue()));
    assertTrue("not among the collected rooms", isCollected(model.getCollectRoom().getValue()));
    // with a collected room, the page's "no followed room" placeholder (appended to the list) goes
    ConcatAdapter rows = (ConcatAdapter) list.getAdapter();
    Idle.until(() -> rows.getAdapters().stream().noneMatch(a -> a instanceof RoomHomeFragment.EmptyRoomAdapter));
    assertTrue("the no-followed-room placeholder shows beside the collected room",
        rows.getAdapters().stream().noneMatch(a -> a instanceof RoomHomeFragment.EmptyRoomAdapter));
  }

  private static boolean isCollected(RoomInfo rooms) {
    return rooms != null && rooms.getRooms() != null && rooms.getRooms().stream().anyMatch(r -> r.getPathCode() == 200001);
  }
}
