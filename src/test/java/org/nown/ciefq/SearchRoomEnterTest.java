package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.axis.dete.talent.HighBoomFounderLRUCacheActivity;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.RoomController;

/** J13: a room found by the room search is entered when tapped: the room screen opens on that room. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class SearchRoomEnterTest {
  private ActivityController<TimonDelegateActivity> main;

  @After
  public void close() {
    Idle.close(main);
  }

  @Test
  public void aFoundRoomOpensWhenTapped() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    RoomController.getInstance().roomInfo = null; // no room held (as RoomJob.leave): an earlier test's join may hold one
    Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup(); // the landing screen that opens it runs
    main = Robolectric.buildActivity(TimonDelegateActivity.class).setup(); // the screen that opens the search
    HighBoomFounderLRUCacheActivity search =
        Robolectric.buildActivity(HighBoomFounderLRUCacheActivity.class).setup().get();
    search.searchInput.setText("star");
    search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    Idle.until(() -> !search.resultItems.isEmpty());
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

    search.onItemClick(R.id.mihaa_rl_bg, 0); // as the found room's row reports its tap (GroupRoomListAdapter.onClick)
    Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(StBatchTicketQueryRspActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(200001, RoomController.getInstance().roomInfo.getRoomId());
  }
}
