package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowToast;
import unnamed.RoomController;
import unnamed.RoomHomeFragment;
import unnamed.RoomListViewModel;
import unnamed.UserSession;
import unnamed.ViewModelUtils;

/** J12: the party tab's "my" page offers a user who owns no room its create entry, whose tap asks for the user's room and shows the server's refusal. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyCreateRoomRefusalTest {
  private final String heldToken = UserSession.token;
  private final int heldUser = UserSession.userId;

  @After
  public void signOut() { // back to the session the test found
    UserSession.token = heldToken;
    UserSession.userId = heldUser;
  }

  @Test
  public void theCreateEntryShowsTheRefusalToAUserWithoutARoom() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.signIn("RA===86Qg===13800000000", "123456"); // Tester, who owns no room
    RoomController.getInstance().roomInfo = null; // no room held: an earlier test's may be
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    RoomHomeFragment page = new RoomHomeFragment(); // as SquareListFragment makes it
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    Idle.expect(() -> page.requireView().findViewById(R.id.mihaa_create_tv) != null); // its header is laid in
    // the page's load of the user's room, which refreshData asks for on a connected app (the stand-in is not one)
    RoomListViewModel model = ViewModelUtils.get(page, RoomListViewModel.class, true);
    model.loadMyRoom();
    Idle.expect(() -> model.getMyRoom().getValue() != null);
    shadowOf(Looper.getMainLooper()).idle();
    View create = page.requireView().findViewById(R.id.mihaa_create_tv);
    assertEquals(View.VISIBLE, create.getVisibility());
    create.performClick();
    Idle.until(() -> "You have no room yet".equals(ShadowToast.getTextOfLatestToast()));

    assertEquals("You have no room yet", ShadowToast.getTextOfLatestToast());
    assertNull(RoomController.getInstance().roomInfo); // no room joined
  }
}
