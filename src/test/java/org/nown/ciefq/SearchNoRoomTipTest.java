package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.dete.talent.HighBoomFounderLRUCacheActivity;

/**
 * J13: a room search that finds nothing shows the list's no-room tip in the result list; a search with no name asks for
 * one and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchNoRoomTipTest {
  @Test
  public void aSearchWithNoMatchShowsTheTip() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens it runs
    HighBoomFounderLRUCacheActivity search =
        Robolectric.buildActivity(HighBoomFounderLRUCacheActivity.class).setup().get();
    search.searchInput.setText("no such room");
    search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    Idle.until(() -> !search.loadingDialog2.isShowing());
    search.resultList.measure(1080, 1920);
    search.resultList.layout(0, 0, 1080, 1920);

    assertTrue(search.resultItems.isEmpty());
    View row = search.resultAdapter.getEmptyView();
    while (row.getParent() instanceof View && row.getParent() != search.resultList) row = (View) row.getParent();
    assertSame(search.resultList, row.getParent());
  }

  @Test
  public void aSearchWithNoNameAsksForOneAndSendsNothing() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens it runs
    HighBoomFounderLRUCacheActivity search =
        Robolectric.buildActivity(HighBoomFounderLRUCacheActivity.class).setup().get();
    search.searchInput.setText("   ");
    search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(search.getString(R.string.mihaa_input_search_room), ShadowToast.getTextOfLatestToast());
    assertNull("a search was sent", search.loadingDialog2); // every sent search shows it
  }
}
