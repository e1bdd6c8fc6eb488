package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import unnamed.RoomInfo2;

/**
 * J13: typing a keyword in the room search and pressing search lists the rooms the server finds; a found room is
 * entered when tapped: the room screen opens on that room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class SearchRoomEnterTest {
  private ActivityController<TimonDelegateActivity> main;

  @After
  public void close() {
    Idle.close(main);
  }

  @Test
  public void searchListsTheMatchingRoomsAndAFoundRoomOpensWhenTapped() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    RoomController.getInstance().roomInfo = null; // no room held (as RoomJob.leave): an earlier test's join may hold one
    Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup(); // the landing screen that opens it runs
    main = Robolectric.buildActivity(TimonDelegateActivity.class).setup(); // the screen that opens the search
    HighBoomFounderLRUCacheActivity search =
        Robolectric.buildActivity(HighBoomFounderLRUCacheActivity.class).setup().get();
    search.searchInput.setText("star");
    search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    Idle.until(() -> !search.resultItems.isEmpty());
    assertEquals(1, search.resultItems.size());
    assertEquals("Star Party", ((RoomInfo2) search.resultItems.get(0)).getLabel());
    search.resultList.measure(1080, 1920);
    search.resultList.layout(0, 0, 1080, 1920);
    assertNotNull(Views.find(search.resultList, "Star Party")); // the found room's row
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

    search.onItemClick(R.id.mihaa_rl_bg, 0); // as the found room's row reports its tap (GroupRoomListAdapter.onClick)
    Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(StBatchTicketQueryRspActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(200001, RoomController.getInstance().roomInfo.getRoomId());
  }
}
