package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.apng.streamed.careen.RangersAPMForSDKActivity;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.RankRoomFragment;
import unnamed.RoomController;

/** J57: the rank screen opens on the room ranking, whose page on show loads the list and puts the top room on the podium; a tap on it enters the room. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomRankListTest {
  @Test
  public void showsTheTopRoomOnThePodium() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    RoomController.getInstance().roomInfo = null; // no room held (as RoomJob.leave): an earlier test's join may hold one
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

    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    Views.tap(page.requireView().findViewById(R.id.mihaa_ivFirst)); // a tap on the top room enters it
    Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("the tapped room opens", opened);
    assertEquals(StBatchTicketQueryRspActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(200001, RoomController.getInstance().roomInfo.getRoomId());
  }

  private static String text(Fragment page, int id) {
    return ((TextView) page.requireView().findViewById(id)).getText().toString();
  }

}
