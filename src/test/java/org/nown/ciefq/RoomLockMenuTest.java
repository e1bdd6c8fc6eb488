package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.BottomSheetListDialog;
import unnamed.ClickGuard;
import unnamed.CustomDialog;
import unnamed.ResourceStrings;
import unnamed.RoomController;
import unnamed.RoomMoreDialog;
import unnamed.RoomUserInfo;
import unnamed.SeatDialogController;
import unnamed.TraceFacade;
import unnamed.UserSession;

/**
 * J20: a room admin (as the join answer names them) locks the public room from the more menu; the room hears its new
 * password, so the owner's menu, which also holds the room settings, then unlocks it. J15: an admin switches the room's
 * free mic to mic by application from the same menu; the room hears it, and the menu then offers the switch back. J20: an
 * admin leaves the chat to the owner and the admins from the same menu; the room hears it, and the menu then says so;
 * when the owner has taken the role back meanwhile, the room's refusal shows as a toast. A lock the server turns down
 * shows no lock tip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomLockMenuTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() throws Exception {
    LoginJob.ask("HR0NY1PoCofYRau4OM8OVafWLB===", "Gx0MSwA==", UserSession.getToken(), "HRsD=", "200001", "AhsEcQMAEws==", "0"); // free mic
    LoginJob.ask("LhETRwEBWDxBDAQkFhhBAQJaOgoPGm0MBwMPFg===", "Gx0MSwA==", UserSession.getToken(), "HRsD=", "200001", "GwsXSw===", "0"); // a free chat
    LockedRoomPasswordTest.lock(200001, ""); // unlocked, as the other room tests find it
    RoomJob.leave(opening);
    RoomController.getInstance().speakPermission = 0; // app-wide: later rooms start with a free chat, as a room's reset sets
    knightSets("delRole"); // the user no admin again
  }

  /** The room's owner Knight (100002) makes the held account (100001) an admin of 200001 or takes it back. */
  static void knightSets(String method) throws Exception {
    String knight = LoginJob.ask("Ax0ARwBBFA9CDw===", "DhEEQRsBAw===", "RA===86Qg===13800000002", "HxMUXRkL=", "654321").getString("Gx0MSwA==");
    LoginJob.ask(method, "Gx0MSwA==", knight, "roomId", "200001", "uid", "100001", "role", "DhYKRwA==");
  }

  @Test
  public void adminLocksAndOwnerUnlocks() throws Exception {
    enterAsAdmin();
    RoomMoreDialog menu = openMenu(null);
    assertEquals(ResourceStrings.getString(R.string.mihaa_public_room), String.valueOf(lockItem(menu).title));
    tap(menu, 13);
    Idle.expect(() -> !TextUtils.isEmpty(TraceFacade.getSnapshot().getSettings().getPassword()));
    RoomUserInfo me = new RoomUserInfo(); // now the room's owner, as the group's host attribute would name them
    me.setUid(UserSession.getUserId());
    me.setRole(RoomUserInfo.ROLE_OWNER);
    TraceFacade.session.cacheUserInfo(me);
    menu = openMenu(menu);
    assertNotNull("the owner's room settings item", item(menu, 9));
    assertEquals(ResourceStrings.getString(R.string.mihaa_room_pawd_tip1), String.valueOf(lockItem(menu).title));
    tap(menu, 13);
    Idle.expect(() -> TextUtils.isEmpty(TraceFacade.getSnapshot().getSettings().getPassword()));
  }

  @Test
  public void anAdminSetsTheMicModeToApplication() throws Exception {
    enterAsAdmin();
    RoomMoreDialog menu = openMenu(null);
    assertEquals(R.string.mihaa_kroom_mic_mode_free, item(menu, 17).titleRes);
    tap(menu, 17);
    shadowOf(Looper.getMainLooper()).idle();
    CustomDialog confirm = SeatDialogController.getInstance().micModeDialog;
    assertEquals(ResourceStrings.getString(R.string.mihaa_change_mic_mode_free), confirm.getMessageView().getText().toString());
    confirm.findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();
    Idle.expect(() -> TraceFacade.getSnapshot().getSettings().getMicMode() == 1); // the room state the stand-in set
    menu = openMenu(menu);
    assertEquals(R.string.mihaa_kroom_mic_mode_apply, item(menu, 17).titleRes);
    tap(menu, 17);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(ResourceStrings.getString(R.string.mihaa_change_mic_mode_apply),
        SeatDialogController.getInstance().micModeDialog.getMessageView().getText().toString());
  }

  @Test
  public void anAdminLeavesTheChatToTheOwnerAndAdmins() throws Exception {
    enterAsAdmin();
    RoomMoreDialog menu = openMenu(null);
    assertEquals(R.string.mihaa_kroom_setting_send_msg, item(menu, 26).titleRes);
    leaveTheChatToTheOwnerAndAdmins(menu);
    Idle.expect(() -> RoomController.getInstance().speakPermission == 1); // the room state the stand-in set
    assertEquals(R.string.mihaa_admin_only, item(openMenu(menu), 26).titleRes);
  }

  @Test
  public void aRefusedRoomRequestShowsTheRoomsAnswer() throws Exception {
    enterAsAdmin();
    RoomMoreDialog menu = openMenu(null);
    knightSets("delRole"); // the owner takes the role back while the menu is open
    leaveTheChatToTheOwnerAndAdmins(menu);
    Idle.expect(() -> "not the owner or an admin".equals(ShadowToast.getTextOfLatestToast())); // the stand-in's refusal
    assertEquals(0, RoomController.getInstance().speakPermission);
    knightSets("addRole"); // an admin again, for the resets after the test
  }

  /** The server turns the admin's lock down (the admin's session has ended there): no "room locked" tip shows. */
  @Test
  public void aLockTheServerTurnsDownShowsNoLockTip() throws Exception {
    enterAsAdmin();
    RoomMoreDialog menu = openMenu(null);
    java.util.Map<String, Object> sessions = StandInState.held("sessions");
    String token = UserSession.getToken();
    Object session = sessions.remove(token); // the admin's session ends on the server
    try {
      tap(menu, 13);
      assertFalse("a turned-down lock showed the lock tip", Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication())
          .getShownToasts().stream().anyMatch(toast -> toast.getView() != null && toast.getView().findViewById(R.id.mihaa_tv_lock_tip) != null)));
    } finally {
      sessions.put(token, session);
    }
  }

  @Test
  public void anAdminClearsTheRoomsChat() throws Exception {
    enterAsAdmin();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the room hears others' lines 3 s after the join
    Idle.expect(() -> RoomController.getInstance().listening);
    RoomJob.memberSays("RA===86Qg===13800000002", "654321", "200001", "good evening, room"); // Knight
    View decor = opening.get().getWindow().getDecorView();
    Idle.expect(() -> Views.find(decor, "good evening, room") != null);
    int permission = RoomController.getInstance().speakPermission;
    chatSheetRow(openMenu(null), R.string.mihaa_clear_screen);
    Idle.expect(() -> Views.find(decor, "good evening, room") == null);
    assertEquals(permission, RoomController.getInstance().speakPermission); // the clear is no chat permission
  }

  /** The more menu's chat item, then its sheet's row for the owner and the admins only. */
  private void leaveTheChatToTheOwnerAndAdmins(RoomMoreDialog menu) throws Exception {
    chatSheetRow(menu, R.string.mihaa_setting_only_homeowners_and_managers_can_speak);
  }

  /** The more menu's chat item, then its sheet's row of that title. */
  private void chatSheetRow(RoomMoreDialog menu, int title) throws Exception {
    tap(menu, 26);
    shadowOf(Looper.getMainLooper()).idle();
    BottomSheetListDialog<?> sheet = Views.resumed(opening.get().getSupportFragmentManager(), BottomSheetListDialog.class);
    View row = Views.find(sheet.requireView(), ResourceStrings.getString(title));
    while (row.getParent() != sheet.recyclerView) row = (View) row.getParent();
    row.performClick();
  }

  /** The held account, which the owner makes an admin of 200001, enters that room. */
  private void enterAsAdmin() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    knightSets("addRole");
    opening = RoomJob.enter("200001");
  }

  /** The room bar's more button's new menu, once its items are listed. */
  private RoomMoreDialog openMenu(RoomMoreDialog before) throws Exception {
    FragmentManager screen = opening.get().getSupportFragmentManager();
    freshClickGuard();
    opening.get().findViewById(R.id.mihaa_iv_room_more).performClick();
    Idle.expect(() -> {
      RoomMoreDialog shown = Views.resumed(screen, RoomMoreDialog.class);
      return shown != null && shown != before && lockItem(shown) != null;
    });
    return Views.resumed(screen, RoomMoreDialog.class);
  }

  private static RoomMoreDialog.MenuItem lockItem(RoomMoreDialog menu) {
    return item(menu, 13);
  }

  private static RoomMoreDialog.MenuItem item(RoomMoreDialog menu, int action) {
    for (Object item : menu.adapter.getItems()) {
      if (((RoomMoreDialog.MenuItem) item).action == action) return (RoomMoreDialog.MenuItem) item;
    }
    return null;
  }

  /** Taps the row of the item of that action. */
  private static void tap(RoomMoreDialog menu, int action) throws Exception {
    freshClickGuard();
    int pos = menu.adapter.getItems().indexOf(item(menu, action));
    Views.recycler(menu.requireView()).findViewHolderForAdapterPosition(pos).itemView.performClick();
  }

  /** ClickGuard (the more button's and the lock request's) keeps its last tap in a static; an earlier test's clock may lie ahead. */
  private static void freshClickGuard() throws Exception {
    for (String last : new String[] {"lastClickTime", "lastKeyedClickTime"}) {
      Field field = ClickGuard.class.getDeclaredField(last);
      field.setAccessible(true);
      field.setLong(null, 0L);
    }
  }
}
