package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import subarea.filepath.frames.launguage.bach.current.UMComCountEventActivity;
import unnamed.BanListEntry;
import unnamed.MusicRoomFragment;

/** J20: the room settings' black list row opens the room's black list, which loads the users the server holds as banned. */
@RunWith(RobolectricTestRunner.class)
public class RoomBlackListScreenTest {
  @Test
  public void opensWithTheRoomsBannedUsers() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), UMComCountEventActivity.class)
        .putExtra(MusicRoomFragment.KEY_ROOM_ID, 200001);
    UMComCountEventActivity screen = Robolectric.buildActivity(UMComCountEventActivity.class, intent).setup().get();
    List<BanListEntry> rows = screen.getViewModel().getState().getItems();
    Idle.until(() -> !rows.isEmpty());
    assertEquals(1, rows.size());
    assertEquals("Luna", rows.get(0).getUser().getNickname());
  }

  @Test
  public void listsOnlyThatRoomsBannedUsers() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), UMComCountEventActivity.class)
        .putExtra(MusicRoomFragment.KEY_ROOM_ID, 200002); // another room: Knight is banned there, Luna only in 200001
    UMComCountEventActivity screen = Robolectric.buildActivity(UMComCountEventActivity.class, intent).setup().get();
    List<BanListEntry> rows = screen.getViewModel().getState().getItems();
    Idle.until(() -> !rows.isEmpty());
    assertEquals(1, rows.size());
    assertEquals("Knight", rows.get(0).getUser().getNickname());
  }
}
