package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import androidx.fragment.app.FragmentManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.RoomMoreDialog;
import unnamed.RoomUserInfo;
import unnamed.TraceFacade;
import unnamed.UserSession;

/**
 * J27 from a room: the room's more menu lists the lucky-number item, and once the room's lucky-number setting has
 * loaded the item shows it (the item is redrawn in place, BaseRecyclerAdapter.removeItem(int)), still in the menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class LuckyNumberMenuItemTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void theLuckyNumberItemStaysAndShowsItsSetting() throws Exception {
    opening = RoomJob.enter("200001");
    RoomUserInfo me = new RoomUserInfo(); // the join answer's own user (the API stand-in's join answer carries none)
    me.setUid(UserSession.getUserId());
    TraceFacade.session.cacheUserInfo(me);
    FragmentManager screen = opening.get().getSupportFragmentManager();
    RoomMoreDialog menu = null;
    for (int opened = 0; opened < 2; opened++) { // the second time the menu's list is built before the answer comes
      RoomMoreDialog before = menu;
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the more button's double-tap guard
      opening.get().findViewById(R.id.mihaa_iv_room_more).performClick(); // the room bar's more button
      Idle.until(() -> { // a new menu, whose lucky-number item's request has been answered
        RoomMoreDialog shown = Views.resumed(screen, RoomMoreDialog.class);
        return shown != null && shown != before && shown.roomInfo != null;
      });
      menu = Views.resumed(screen, RoomMoreDialog.class);
    }
    shadowOf(Looper.getMainLooper()).idle();

    RoomMoreDialog.MenuItem lucky = null;
    for (Object item : menu.adapter.getItems()) {
      if (((RoomMoreDialog.MenuItem) item).action == 23) lucky = (RoomMoreDialog.MenuItem) item;
    }
    assertNotNull(lucky);
    assertEquals(String.valueOf(menu.roomInfo.getSummary().getTitle()), String.valueOf(lucky.icon));
  }
}
