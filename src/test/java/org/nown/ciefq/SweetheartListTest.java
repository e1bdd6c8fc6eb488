package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import subarea.filepath.axis.dete.talent.Yun10LayerModelActivity;
import unnamed.RoomController;

/**
 * J56: the voice sweetheart list loads the server's sweethearts and shows each one's name and count; a row's "find
 * her" opens the room she is in; the list's end loads the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class SweetheartListTest {
  @Test
  public void listsTheLoadedSweetheartsAndFindHerOpensHerRoom() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    RoomController.getInstance().roomInfo = null; // no room held (as RoomJob.leave): an earlier test's join may hold one
    Activity page = Robolectric.buildActivity(Yun10LayerModelActivity.class).setup().get();
    RecyclerView list = page.findViewById(R.id.mihaa_rv_sound_list);
    for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    TextView nick = list.getChildAt(0).findViewById(R.id.mihaa_tv_nick);
    assertEquals("Luna", nick.getText().toString());

    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    list.getChildAt(0).findViewById(R.id.mihaa_tv_go_to_room).performClick();
    Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(StBatchTicketQueryRspActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(200002, RoomController.getInstance().roomInfo.getRoomId());
    RoomController.getInstance().roomInfo = null; // the room isn't entered here
  }

  @Test
  public void theListsEndLoadsTheNextPage() throws Exception {
    String row = "{\"type\":%d,\"title\":\"%s\",\"level\":1,\"width\":1,\"height\":2}";
    try (LocalApi api = new LocalApi(call -> {
      boolean next = call.contains("&HxMASw%3D%3D%3D=1&"); // the page, from 0
      return "{\"HRcUXgEBBAtxEB0EEgQc=\":{},\"HRcUXgEBBAtxBwgRBw===\":{\"items\":["
          + String.format(row, next ? 2 : 1, next ? "Mia" : "Luna") + "]}}";
    })) {
      RecyclerView list = Robolectric.buildActivity(Yun10LayerModelActivity.class).setup().get().findViewById(R.id.mihaa_rv_sound_list);
      Idle.expect(() -> list.getAdapter().getItemCount() > 0);
      list.measure(0, 0);
      list.layout(0, 0, 1000, 2000); // the last row shows: the next page is asked for
      Idle.until(() -> list.getAdapter().getItemCount() > 1);
      assertEquals(2, list.getAdapter().getItemCount());
    }
  }
}
