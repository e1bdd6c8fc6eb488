package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.bootstrap.recordings.BroadcastMessageOgvRoomMemberChangeEventActivity;
import unnamed.CelebrityCustomItem;

/** J44: the hall of fame loads the server's celebrity customizations page by page and lists each once; another user's lists that user's. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class HallOfFameTest {
  @Test
  public void listsEachCustomizationOnce() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens it runs
    BroadcastMessageOgvRoomMemberChangeEventActivity hall =
        Robolectric.buildActivity(BroadcastMessageOgvRoomMemberChangeEventActivity.class).setup().get();
    List<CelebrityCustomItem> items = BroadcastMessageOgvRoomMemberChangeEventActivity.viewModelOf(hall).getState().getState();
    for (int i = 0; i < 80 && (items.isEmpty() || BroadcastMessageOgvRoomMemberChangeEventActivity.viewModelOf(hall).getState().isEnabled()); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(1, items.size());
    assertEquals("Crown", items.get(0).getName());
  }

  @Test
  public void anotherUsersHallListsThatUsersCustomizations() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // Knight's profile, whose celebrity row opens it
    Intent knights = new Intent(RuntimeEnvironment.getApplication(), BroadcastMessageOgvRoomMemberChangeEventActivity.class)
        .putExtra("GhsD=", 100002); // as OpenRoomMemberClickListener puts the profile's user
    BroadcastMessageOgvRoomMemberChangeEventActivity hall =
        Robolectric.buildActivity(BroadcastMessageOgvRoomMemberChangeEventActivity.class, knights).setup().get();
    List<CelebrityCustomItem> items = BroadcastMessageOgvRoomMemberChangeEventActivity.viewModelOf(hall).getState().getState();
    Idle.until(() -> !items.isEmpty() && !BroadcastMessageOgvRoomMemberChangeEventActivity.viewModelOf(hall).getState().isEnabled());

    assertEquals(1, items.size());
    assertEquals("Night crown", items.get(0).getName());
  }
}
