package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.recyclerview.widget.RecyclerView;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.HistoryPickerDialog;
import unnamed.OnlineUsersFragment;
import unnamed.SeatDialogController;
import unnamed.UserInfoDialog;

/**
 * J18: the room's owner (Knight, who owns room 200001) makes Luna an admin from her card, and the room's online list
 * (J19) shows her as admin; then kicks her out from her card, and she leaves the online list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomOwnerAdminKickTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() throws Exception {
    RoomJob.leave(opening);
    LoginJob.signInHeldAccount(); // the held account's token again, as the other tests find it
    StandInState.<java.util.Map<String, java.util.Set<Integer>>>held("roomAdmins").getOrDefault("200001", new java.util.HashSet<>()).remove(100003);
    StandInState.<java.util.Map<String, java.util.Map<Integer, Long>>>held("kicked").getOrDefault("200001", new java.util.HashMap<>()).remove(100003); // Luna a guest in the room again
  }

  @Test
  public void theOwnersSetAdminShowsInTheOnlineListAndTheKickTakesTheUserOut() throws Exception {
    enterAsOwner();

    UserInfoDialog card = openCard();
    assertEquals(opening.get().getString(R.string.mihaa_set_admin1), card.userManagementText.getText().toString());
    for (int control : new int[] {R.id.mihaa_tvSentGift, R.id.mihaa_flFollow, R.id.mihaa_flAt, R.id.mihaa_llUserManagement, R.id.mihaa_llKickOut}) {
      assertTrue("a card control has no size", card.requireView().findViewById(control).getHeight() > 0);
    }
    card.requireView().findViewById(R.id.mihaa_llUserManagement).performClick();
    Idle.until(() -> online().equals("[Knight:500, Luna:200]")); // the stand-in took the role
    assertEquals(R.drawable.mihaa_room_admin, identity(openList(), "Luna"));

    HistoryPickerDialog picker = kickForHalfAnHour();
    tap(picker, opening.get().getString(R.string.mihaa_ok));
    Idle.until(() -> online().equals("[Knight:500]")); // the stand-in took the kick
    assertEquals(List.of("Knight"), nicks(openList()));
  }

  /** J18: a kick that can't reach the server says so (the room request's no-network toast). */
  @Test
  public void aKickWithTheServerOutOfReachToastsNoNetwork() throws Exception {
    enterAsOwner();

    HistoryPickerDialog picker = kickForHalfAnHour();
    int closed;
    try (ServerSocket socket = new ServerSocket(0)) {
      closed = socket.getLocalPort(); // a port of this machine that nothing listens on
    }
    System.setProperty("ciefq.api.url", "http://127.0.0.1:" + closed + "/");
    try {
      tap(picker, opening.get().getString(R.string.mihaa_ok));
      String noNet = opening.get().getString(R.string.mihaa_no_net);
      Idle.until(() -> ShadowToast.showedToast(noNet));
      assertTrue(ShadowToast.showedToast(noNet));
    } finally {
      System.setProperty("ciefq.api.url", ApiStub.start());
    }
  }

  /** Enters room 200001 as its owner: the owner signs in, and the room's IM group names him host (role 500). */
  private void enterAsOwner() throws Exception {
    opening = RoomJob.enter("200001");
    LoginJob.signIn("RA===86Qg===13800000002", "654321"); // Knight, the room's owner
    UserCardHostFollowedTest.knightHosts();
  }

  /** Opens Luna's card, taps its kick and picks half an hour in the time picker. */
  private HistoryPickerDialog kickForHalfAnHour() throws Exception {
    UserInfoDialog card = openCard();
    card.requireView().findViewById(R.id.mihaa_llKickOut).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    HistoryPickerDialog picker = (HistoryPickerDialog) card.getChildFragmentManager().getFragments().get(0);
    tap(picker, opening.get().getString(R.string.mihaa_minute, 30));
    return picker;
  }

  /** Taps the picker's row or button that shows the text, as a finger does. */
  private static void tap(HistoryPickerDialog picker, String text) {
    SemanticsNode root = Views.first(picker.requireView(), RootForTest.class).getSemanticsOwner().getUnmergedRootSemanticsNode();
    MeTabSettingsCardRowsTest.clickableAround(root, text).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Luna's card, as a tap on her in the room opens it, once her profile is shown. */
  private UserInfoDialog openCard() throws Exception {
    SeatDialogController.getInstance().showUserCard(100003);
    shadowOf(Looper.getMainLooper()).idle();
    UserInfoDialog card = SeatDialogController.getInstance().gameSheet;
    Idle.until(() -> card.userManagementText != null && card.userManagementText.getText().length() > 0);
    return card;
  }

  /** The stand-in's online list of the room, as "name:role" entries. */
  private static String online() {
    try {
      JSONArray users = LoginJob.ask("getUserOnlineListV3", "roomId", "200001", "page", "0").getJSONArray("GgECXB0==");
      List<String> out = new ArrayList<>();
      for (int i = 0; i < users.length(); i++) {
        out.add(users.getJSONObject(i).optString("nickname") + ":" + users.getJSONObject(i).optInt("role"));
      }
      return out.toString();
    } catch (Exception e) {
      return e.toString();
    }
  }

  /** The room's online list opened in the room screen; its rows once they are laid in. */
  private RecyclerView openList() throws Exception {
    OnlineUsersFragment list = OnlineUsersFragment.Companion.newInstance();
    opening.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
    RecyclerView rows = list.requireView().findViewById(R.id.mihaa_recyclerview);
    Idle.until(() -> !nicks(rows).isEmpty());
    return rows;
  }

  private static List<String> nicks(RecyclerView rows) {
    List<String> out = new ArrayList<>();
    for (int i = 0; i < rows.getChildCount(); i++) {
      TextView nick = rows.getChildAt(i).findViewById(R.id.mihaa_nick);
      if (nick != null) out.add(nick.getText().toString());
    }
    return out;
  }

  /** The role mark's image beside the user's row, 0 for none. */
  private static int identity(RecyclerView rows, String nick) {
    for (int i = 0; i < rows.getChildCount(); i++) {
      View row = rows.getChildAt(i);
      TextView name = row.findViewById(R.id.mihaa_nick);
      ImageView mark = row.findViewById(R.id.mihaa_ivIdentity);
      if (name != null && name.getText().toString().equals(nick) && mark.getVisibility() == View.VISIBLE) {
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
      }
    }
    return 0;
  }
}
