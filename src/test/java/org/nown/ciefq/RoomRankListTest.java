package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.apng.streamed.careen.RangersAPMForSDKActivity;
import unnamed.RankRoomFragment;

/** J57: the rank screen opens on the room ranking, whose page on show loads the list and puts the top room on the podium. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomRankListTest {
  @Test
  public void showsTheTopRoomOnThePodium() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    RangersAPMForSDKActivity.LAUNCHER.start(caller, 0);
    RangersAPMForSDKActivity ranks = Robolectric.buildActivity(RangersAPMForSDKActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    Fragment page = null;
    for (int i = 0; i < 50 && (page == null || text(page, R.id.mihaa_tvFirstRoomName).isEmpty()); i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
      page = Views.resumed(ranks.getSupportFragmentManager(), RankRoomFragment.class);
    }
    assertEquals("Star Party", text(page, R.id.mihaa_tvFirstRoomName));
    assertEquals("Tester", text(page, R.id.mihaa_tvFirstName));
  }

  private static String text(Fragment page, int id) {
    return ((TextView) page.requireView().findViewById(id)).getText().toString();
  }

}
