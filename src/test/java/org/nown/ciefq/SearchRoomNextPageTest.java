package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.axis.dete.talent.HighBoomFounderLRUCacheActivity;

/** J13: the room search's result list asks once for its next page (after the rooms it shows) when its last row shows. */
@RunWith(RobolectricTestRunner.class)
public class SearchRoomNextPageTest {
  @Test
  public void lastRowAsksForTheNextPage() throws Exception {
    // searches from after the first result
    try (StandInCounter nextPages = new StandInCounter(query -> query.contains("searchRoom") && query.contains("offset=1"))) {
      Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens it runs
      HighBoomFounderLRUCacheActivity search = Robolectric.buildActivity(HighBoomFounderLRUCacheActivity.class).setup().get();
      search.searchInput.setText("star");
      search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
      Idle.until(() -> !search.resultItems.isEmpty()); // one room: Star Party
      search.resultList.measure(1080, 1920);
      search.resultList.layout(0, 0, 1080, 1920);
      Idle.until(() -> nextPages.count.get() > 1); // the next page comes back empty, which ends the paging
      assertEquals(1, nextPages.count.get());
    }
  }
}
