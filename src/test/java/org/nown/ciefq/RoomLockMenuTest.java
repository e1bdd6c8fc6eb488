package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.text.TextUtils;
import androidx.fragment.app.FragmentManager;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.ClickGuard;
import unnamed.ResourceStrings;
import unnamed.RoomMoreDialog;
import unnamed.RoomUserInfo;
import unnamed.TraceFacade;
import unnamed.UserSession;

/**
 * J20: a room admin (as the join answer names them) locks the public room from the more menu; the room hears its new
 * password, so the owner's menu, which also holds the room settings, then unlocks it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomLockMenuTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() throws Exception {
    LockedRoomPasswordTest.lock(200001, ""); // unlocked, as the other room tests find it
    RoomJob.leave(opening);
    knightSets("delRole"); // the user no admin again
  }

  /** The room's owner Knight (100002) makes the held account (100001) an admin of 200001 or takes it back. */
  private static void knightSets(String method) throws Exception {
    String knight = LoginJob.ask("Ax0ARwBBFA9CDw===", "DhEEQRsBAw===", "RA===86Qg===13800000002", "HxMUXRkL=", "654321").getString("Gx0MSwA==");
    LoginJob.ask(method, "Gx0MSwA==", knight, "roomId", "200001", "uid", "100001", "role", "DhYKRwA==");
  }

  @Test
  public void adminLocksAndOwnerUnlocks() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    knightSets("addRole");
    opening = RoomJob.enter("200001");
    RoomMoreDialog menu = openMenu(null);
    assertEquals(ResourceStrings.getString(R.string.mihaa_public_room), String.valueOf(lockItem(menu).title));
    tap(menu);
    Idle.expect(() -> !TextUtils.isEmpty(TraceFacade.getSnapshot().getSettings().getPassword()));
    RoomUserInfo me = new RoomUserInfo(); // now the room's owner, as the group's host attribute would name them
    me.setUid(UserSession.getUserId());
    me.setRole(RoomUserInfo.ROLE_OWNER);
    TraceFacade.session.cacheUserInfo(me);
    menu = openMenu(menu);
    assertNotNull("the owner's room settings item", item(menu, 9));
    assertEquals(ResourceStrings.getString(R.string.mihaa_room_pawd_tip1), String.valueOf(lockItem(menu).title));
    tap(menu);
    Idle.expect(() -> TextUtils.isEmpty(TraceFacade.getSnapshot().getSettings().getPassword()));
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

  /** Taps the lock item's row. */
  private static void tap(RoomMoreDialog menu) throws Exception {
    freshClickGuard();
    int pos = menu.adapter.getItems().indexOf(lockItem(menu));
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
