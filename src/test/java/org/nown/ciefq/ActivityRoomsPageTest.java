package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.KryptonEffectResourceDownloaderActivity;

/** J12: the activity rooms page (the party list's activity entry, RoomListAdapter2, opens it) lists the server's activity rooms. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ActivityRoomsPageTest {
  @Test
  public void thePageListsTheActivityRooms() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    KryptonEffectResourceDownloaderActivity page =
        Robolectric.buildActivity(KryptonEffectResourceDownloaderActivity.class).setup().get(); // as RoomListAdapter2's entry opens it
    View list = page.findViewById(R.id.mihaa_rv_room_list);
    Idle.expect(() -> Views.find(list, "Night Talk club") != null);
  }
}
