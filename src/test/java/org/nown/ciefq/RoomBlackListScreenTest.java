package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import subarea.filepath.frames.launguage.bach.current.ComposeContentHolder;
import subarea.filepath.frames.launguage.bach.current.UMComCountEventActivity;
import unnamed.BanListEntry;
import unnamed.MusicRoomFragment;
import unnamed.UserSession;

/** J20: the room settings' black list row opens the room's black list, which loads the users the server holds as banned. */
@RunWith(RobolectricTestRunner.class)
public class RoomBlackListScreenTest {
  @Test
  public void opensWithTheRoomsBannedUsers() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), UMComCountEventActivity.class)
        .putExtra(MusicRoomFragment.KEY_ROOM_ID, 200001);
    // Not drawn: a row laid out builds a hidden date format (README "Known limits"); the answer may land before a frame.
    UMComCountEventActivity screen = Robolectric.buildActivity(UMComCountEventActivity.class, intent).create().start().postCreate(null).resume().get();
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
    UMComCountEventActivity screen = Robolectric.buildActivity(UMComCountEventActivity.class, intent).create().start().postCreate(null).resume().get();
    List<BanListEntry> rows = screen.getViewModel().getState().getItems();
    Idle.until(() -> !rows.isEmpty());
    assertEquals(1, rows.size());
    assertEquals("Knight", rows.get(0).getUser().getNickname());
  }

  /**
   * J22: the owner (Knight) kicked the held account out of his room 200001, so the room's black list shows it beside
   * Luna; its unseal takes it off, and the list opened again shows Luna only. The rows can't be laid out (README "Known
   * limits"), so the unseal is the callback the screen hands a row's button, with that row's user and place.
   */
  @Test
  public void theUnsealLiftsTheBan() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    String knight = LoginJob.ask("Ax0ARwBBFA9CDw===", "DhEEQRsBAw===", "RA===86Qg===13800000002", "HxMUXRkL=", "654321")
        .getString("Gx0MSwA==");
    LoginJob.ask("LhETRwEBWDxBDAQkFhhBGQ5NBToEC1w==", "HRsD=", "200001", "Gx0SRwo==", "100001", "GxsKSw===", "-1",
        "Gx0MSwA==", knight);
    int before = UserSession.userId;
    UserSession.setToken(knight);
    UserSession.userId = 100002;
    try {
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), UMComCountEventActivity.class)
          .putExtra(MusicRoomFragment.KEY_ROOM_ID, 200001);
      UMComCountEventActivity screen = Robolectric.buildActivity(UMComCountEventActivity.class, intent).create().start().postCreate(null).resume().get();
      List<BanListEntry> rows = screen.getViewModel().getState().getItems();
      Idle.until(() -> rows.size() == 2);
      assertEquals("Tester", rows.get(0).getUser().getNickname());
      ComposeContentHolder.kickOutFriend(screen, 100001, "Tester", 0);
      Idle.until(() -> rows.size() == 1);
      assertEquals("Luna", rows.get(0).getUser().getNickname());

      UMComCountEventActivity again = Robolectric.buildActivity(UMComCountEventActivity.class, intent).create().start().postCreate(null).resume().get();
      List<BanListEntry> reloaded = again.getViewModel().getState().getItems();
      Idle.until(() -> !reloaded.isEmpty());
      assertEquals(1, reloaded.size());
      assertEquals("Luna", reloaded.get(0).getUser().getNickname());
    } finally {
      UserSession.userId = before;
      try {
        LoginJob.ask("removeRoomBlackList", "roomId", "200001", "uid", "100001", "type", "0", "Gx0MSwA==", knight); // if the unseal didn't
      } catch (org.json.JSONException lifted) { // the stand-in's error: no such ban any more
      }
      LoginJob.signInHeldAccount(); // the held account's token again, as the other tests find it
    }
  }
}
