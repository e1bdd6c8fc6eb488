package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.axis.dete.talent.HighBoomFounderLRUCacheActivity;
import unnamed.RoomInfo2;

/** J13: typing a keyword in the room search and pressing search lists the rooms the server finds. */
@RunWith(RobolectricTestRunner.class)
public class SearchRoomTest {
  @Test
  public void searchListsTheMatchingRooms() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens it runs
    HighBoomFounderLRUCacheActivity search =
        Robolectric.buildActivity(HighBoomFounderLRUCacheActivity.class).setup().get();
    search.searchInput.setText("star");
    search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

    for (int i = 0; i < 100 && search.resultItems.isEmpty(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(1, search.resultItems.size());
    assertEquals("Star Party", ((RoomInfo2) search.resultItems.get(0)).getLabel());
    search.resultList.measure(1080, 1920);
    search.resultList.layout(0, 0, 1080, 1920);
    assertNotNull(Views.find(search.resultList, "Star Party")); // the found room's row
  }
}
