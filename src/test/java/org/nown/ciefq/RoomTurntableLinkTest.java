package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import unnamed.RoomMessageRouter;

/**
 * J30: in a room, the turntable and the Lucky 777 entries that a room event shows open their game's page on the link
 * that the event names (under the key the web page reads its link from).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomTurntableLinkTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void theEntriesOpenTheirLinks() throws Exception {
    opening = RoomJob.enter("200001");
    StBatchTicketQueryRspActivity screen = opening.get();
    View turntable = screen.findViewById(R.id.mihaa_vsTurntable), lucky777 = screen.findViewById(R.id.mihaa_vsLucky777);
    ViewGroup panel = (ViewGroup) turntable.getParent(); // the entries, once shown, stand in their stubs' places
    int turntableAt = panel.indexOfChild(turntable), lucky777At = panel.indexOfChild(lucky777);
    // the games' results, as the room hears them (the games' pages, not the stand-in, make them): state and link (their keys stay hidden)
    RoomJob.roomMessage("200001", RoomMessageRouter.TURNTABLE,
        new JSONObject().put("HAYGWhsc=", 1).put("BQcKXjsdGw===", "http://127.0.0.1/turntable"));
    RoomJob.roomMessage("200001", RoomMessageRouter.LUCKY_777,
        new JSONObject().put("HAYGWhsc=", 1).put("BQcKXjsdGw===", "http://127.0.0.1/lucky777"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

    assertEquals("http://127.0.0.1/turntable", linkOpenedBy(panel.getChildAt(turntableAt)));
    assertEquals("http://127.0.0.1/lucky777", linkOpenedBy(panel.getChildAt(lucky777At)));
  }

  /** Taps the entry; the link of the web page it starts. */
  private static String linkOpenedBy(View entry) {
    assertEquals(View.VISIBLE, entry.getVisibility());
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    Views.tap(entry);
    Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(LinkAttrArrayEntityActivity.class.getName(), page.getComponent().getClassName());
    return page.getStringExtra(CelloObserverRegisteringView.KEY_URL);
  }
}
