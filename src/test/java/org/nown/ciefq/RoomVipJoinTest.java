package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import subarea.filepath.frames.launguage.bach.sheltered.TrainPickCommonViewDelegateActivity;
import unnamed.FixPopoverGroupListener;
import unnamed.FullScreenComposeDialog;
import unnamed.ItemListAdapter;
import unnamed.RoomController;
import unnamed.SeatDialogController;
import unnamed.TraceFacade;
import unnamed.UserSession;
import unnamed.VipMedalProfile;

/**
 * J21: a room's VIP panel offers to join; joining makes the user a member, and the panel lists the
 * member tasks. J23: in a room whose owner takes members by approval (the member centre's join setting), the join is an
 * application that waits in the owner's member management. The room bar's member icon, which the room's owner sees,
 * opens the panel. A done member task takes no tap (J21).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomVipJoinTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() throws Exception {
    RoomJob.leave(opening);
    StandInState.<Map<String, Map<Integer, Integer>>>held("roomVips").getOrDefault("200002", new HashMap<>()).remove(100001);
    StandInState.<Map<String, Set<Integer>>>held("applies").getOrDefault("200002", new HashSet<>()).remove(100001);
    StandInState.<Map<String, Integer>>held("joinSettings").remove("200002"); // the room open to join, as the data file has it
  }

  @Test
  public void joinButtonMakesTheUserAMemberWithTasks() throws Exception {
    openPanelAndJoin();

    String tasks = RuntimeEnvironment.getApplication().getString(R.string.mihaa_room_vip_member_list);
    boolean[] shown = {false}; // what the wait saw: a look after it runs another frame
    Idle.until(() -> shown[0] = find(tasks) != null && find("Send a gift in the room") != null);
    assertTrue("the panel lists the member tasks after the join", shown[0]);
  }

  @Test
  public void aDoneTaskTakesNoTapAndAnOpenOneOpensItsLink() throws Exception {
    openPanelAndJoin();
    Idle.until(() -> find("Enter the room today") != null);

    tap("Enter the room today"); // the data file's done task
    assertNotNull("a done task leaves the panel open", SeatDialogController.getInstance().tipSheet);
    tap("Send a gift in the room");
    assertNull("an open task's link closes the panel", SeatDialogController.getInstance().tipSheet);
  }

  private static void tap(String text) {
    clickable(find(text)).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void byApprovalTheJoinIsAnApplicationInTheOwnersMemberManagement() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.ask("HR0IQ0AKEwdaKQYMCCcGAjNXHgo==", "HRsD=", "200002", "GwsXSw===", "2"); // the member centre's "approval to join"
    openPanelAndJoin();

    Intent manage = new Intent(RuntimeEnvironment.getApplication(), TrainPickCommonViewDelegateActivity.class)
        .putExtra(TrainPickCommonViewDelegateActivity.getRoomIdExtra(), 200002)
        .putExtra(TrainPickCommonViewDelegateActivity.getTypeExtra(), 500)
        .putExtra(TrainPickCommonViewDelegateActivity.getManageExtra(), TrainPickCommonViewDelegateActivity.getManageValue());
    TrainPickCommonViewDelegateActivity centre = Robolectric.buildActivity(TrainPickCommonViewDelegateActivity.class, manage).setup().get();
    Idle.until(() -> MemberApplyAcceptTest.applications(centre) != null && applicants(centre).contains(100001));
    assertTrue("the application waits for the owner", applicants(centre).contains(100001));
    assertNull("no member tasks before the owner accepts", find(RuntimeEnvironment.getApplication().getString(R.string.mihaa_room_vip_member_list)));
  }

  @Test
  public void theOwnersMemberIconOpensThePanel() throws Exception {
    opening = RoomJob.enter("200001");
    Idle.until(() -> RoomController.getInstance().getRoomInfo().getRoomName() != null); // the join's own read of the group's attributes lands first
    // the room's IM group names the signed-in user the room's owner: the room bar shows the owner the member icon
    new FixPopoverGroupListener(TraceFacade.session).onGroupAttributeChanged(TraceFacade.session.getGroupId(), Map.of(
        "HR0IQycBEQE==", "{}", "AAUJSxwmGQhB=", "{\"GhsD=\":" + UserSession.getUserId() + ",\"HR0LSw===\":500}"));
    View icon = opening.get().findViewById(R.id.mihaa_ivRoomMember);
    Idle.until(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); // the room's redraw, 500 ms after the sync
      return icon.getVisibility() == View.VISIBLE;
    });
    assertEquals("the owner's member icon", View.VISIBLE, icon.getVisibility());

    Views.tap(icon);
    Idle.until(() -> Views.resumed(opening.get().getSupportFragmentManager(), FullScreenComposeDialog.class) != null);
    assertNotNull("the member icon opens the room's VIP panel", Views.resumed(opening.get().getSupportFragmentManager(), FullScreenComposeDialog.class));
  }

  private static List<Integer> applicants(TrainPickCommonViewDelegateActivity centre) {
    ItemListAdapter<?> rows = (ItemListAdapter<?>) MemberApplyAcceptTest.applications(centre).getAdapter();
    return rows.items.stream().map(v -> ((VipMedalProfile) v).getRank()).collect(Collectors.toList());
  }

  /** Enters room 200002, opens its VIP panel and taps the panel's join. */
  private void openPanelAndJoin() throws Exception {
    opening = RoomJob.enter("200002");
    // the room's VIP panel (SeatDialogController.showTipSheet); the member icon that opens it shows only to the room's
    // owner here (see theOwnersMemberIconOpensThePanel)
    SeatDialogController.getInstance().showTipSheet();
    Idle.expect(() -> SeatDialogController.getInstance().tipSheet != null);
    String join = RuntimeEnvironment.getApplication().getString(R.string.mihaa_room_online_user_to_vip);
    Idle.expect(() -> { // the panel may compose again between two looks: tap the button where it is found
      SemanticsNode button = find(join);
      if (button != null) clickable(button).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
      return button != null;
    });
  }

  private static SemanticsNode find(String text) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame: Compose shows the state that an answer set
    if (SeatDialogController.getInstance().tipSheet == null) return null;
    View view = SeatDialogController.getInstance().tipSheet.getView();
    RootForTest root = view == null ? null : Views.first(view, RootForTest.class);
    if (root == null) return null;
    root.measureAndLayoutForTest(); // Compose lays out on a draw, which doesn't come here
    return find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
  }

  private static SemanticsNode find(SemanticsNode node, String text) {
    for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> e : node.getConfig()) {
      if (e.getKey().getName().equals("Text") && String.valueOf(e.getValue()).equals("[" + text + "]")) return node;
    }
    for (SemanticsNode child : node.getChildren()) {
      SemanticsNode found = find(child, text);
      if (found != null) return found;
    }
    return null;
  }

  /** The node itself or the nearest one above it that takes a click. */
  private static SemanticsNode clickable(SemanticsNode node) {
    while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
    return node;
  }
}
