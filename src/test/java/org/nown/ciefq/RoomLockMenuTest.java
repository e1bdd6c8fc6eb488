package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.text.TextUtils;
import androidx.fragment.app.FragmentManager;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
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

/** J20: a room admin's more menu locks the public room; the room hears its new password, so the same item then unlocks it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomLockMenuTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() throws Exception {
    LockedRoomPasswordTest.lock(200001, ""); // unlocked, as the other room tests find it
    RoomJob.leave(opening);
  }

  @Test
  public void lockItemLocksThenUnlocks() throws Exception {
    opening = RoomJob.enter("200001");
    RoomUserInfo me = new RoomUserInfo(); // a room admin (the API stand-in's join answer carries no own user)
    me.setUid(UserSession.getUserId());
    me.setRole(RoomUserInfo.ROLE_ADMIN);
    TraceFacade.session.cacheUserInfo(me);
    RoomMoreDialog menu = openMenu(null);
    assertEquals(ResourceStrings.getString(R.string.mihaa_public_room), String.valueOf(lockItem(menu).title));
    tap(menu);
    Idle.expect(() -> !TextUtils.isEmpty(TraceFacade.getSnapshot().getSettings().getPassword()));
    menu = openMenu(menu);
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
    for (Object item : menu.adapter.getItems()) {
      if (((RoomMoreDialog.MenuItem) item).action == 13) return (RoomMoreDialog.MenuItem) item;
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
