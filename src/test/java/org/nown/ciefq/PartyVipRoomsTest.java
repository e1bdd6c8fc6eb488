package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.RoomHomeFragment;
import unnamed.RoomInfo;
import unnamed.RoomListViewModel;
import unnamed.UserSession;
import unnamed.ViewModelUtils;

/** J12: the party tab's "my" page lists, under its VIP title, the rooms whose VIP the user is (the stand-in's data: 100003 in Star Party's). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyVipRoomsTest {
  private final String heldToken = UserSession.token;
  private final int heldUser = UserSession.userId;

  @After
  public void signOut() { // back to the session the test found
    UserSession.token = heldToken;
    UserSession.userId = heldUser;
  }

  @Test
  public void theMyPageListsTheUsersVipRooms() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.signIn("RA===86Qg===13800000003", "111111"); // owns no room and collected none
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    RoomHomeFragment page = new RoomHomeFragment(); // as SquareListFragment makes it
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    // the VIP rows' load, which refreshData asks for on a connected app (the stand-in is not one)
    RoomListViewModel model = ViewModelUtils.get(page, RoomListViewModel.class, true);
    model.loadRoomInfo();
    Idle.expect(() -> model.getMyRoomInfo().getValue() != null);
    RoomInfo vip = model.getMyRoomInfo().getValue();
    assertNotNull("no answer on the VIP rooms", vip.getRooms());
    assertEquals(1, vip.getRooms().size());
    assertEquals("200001", vip.getRooms().get(0).getPathCode() + "");
    shadowOf(Looper.getMainLooper()).idle();
    Idle.expect(() -> Views.find(page.requireView(), "Star Party") != null); // a row under the VIP title
  }
}
