package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

/** J12: the party tab's "my" page shows the signed-in user's own room, as the server gives it, in place of the create entry; a user with none gets the create entry; it lists the user's VIP rooms. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyMyRoomTest {
  private final String heldToken = UserSession.token;
  private final int heldUser = UserSession.userId;

  @After
  public void signOut() { // back to the session the test found
    UserSession.token = heldToken;
    UserSession.userId = heldUser;
  }

  @Test
  public void theMyPageShowsTheOwnRoom() throws Exception {
    View header = openMyPage("RA===86Qg===13800000002", "654321"); // Knight, whose profile names the room 200001

    Idle.until(() -> Views.find(header, "Star Party") != null);
    assertEquals(View.GONE, header.findViewById(R.id.mihaa_create_tv).getVisibility());
  }

  @Test
  public void aUserWithoutARoomGetsTheCreateEntry() throws Exception {
    View header = openMyPage("RA===86Qg===13800000000", "123456"); // Tester, who owns no room (an earlier test may have collected Star Party: the page's other rows may list it)

    assertNull(Views.find(header, "Star Party"));
    assertEquals(View.VISIBLE, header.findViewById(R.id.mihaa_create_tv).getVisibility());
  }

  /** The page lists, under its VIP title, the rooms whose VIP the user is (the stand-in's data: 100003 in Star Party's). */
  @Test
  public void theMyPageListsTheUsersVipRooms() throws Exception {
    RoomHomeFragment page = openPage("RA===86Qg===13800000003", "111111"); // owns no room and collected none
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

  /** Signs the account in and opens the party tab's "my" page. */
  private static RoomHomeFragment openPage(String account, String secret) throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.signIn(account, secret);
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    RoomHomeFragment page = new RoomHomeFragment(); // as SquareListFragment makes it
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    return page;
  }

  /** Signs the account in, opens the party tab's "my" page, waits for its answer to the user's room and returns the page's my-room header. */
  private static View openMyPage(String account, String secret) throws Exception {
    RoomHomeFragment page = openPage(account, secret);
    Idle.until(() -> page.requireView().findViewById(R.id.mihaa_create_tv) != null); // its header is laid in
    // the page's load of the user's room, which refreshData asks for on a connected app (the stand-in is not one)
    RoomListViewModel model = ViewModelUtils.get(page, RoomListViewModel.class, true);
    model.loadMyRoom();
    Idle.until(() -> model.getMyRoom().getValue() != null);
    assertNotNull("no answer on the user's room", model.getMyRoom().getValue());
    shadowOf(Looper.getMainLooper()).idle();
    return (View) page.requireView().findViewById(R.id.mihaa_create_tv).getParent();
  }
}
