package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.PhoneSearchAVCellActivity;

/** J36: the me tab's follow list shows each user it lists, by name, as followed; a tap on a row asks to unfollow. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FollowListStateTest {
  @Test
  public void listedUsersShowAsFollowed() throws Exception {
    // The follow list's pages (the API stand-in holds no follows): one user, then none, as BlacklistManager parses them.
    AtomicInteger pages = new AtomicInteger();
    try (LocalApi api = new LocalApi(call -> {
      boolean list = call.contains("GgECXEAIEhp9FgsGFBgNFytHHRs");
      String rows = list && pages.getAndIncrement() == 0 ? "{\"GhsD=\":\"100002\",\"ARsERQ===\":\"Knight\"}" : "";
      return "{\"HRcUXgEBBAtxBwgRBw===\":{\"GgECXB0==\":[" + rows + "]}}";
    })) {
      SnsCapaAlbumExport.counter = 1; // opened from the me tab, which is started
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneSearchAVCellActivity.class)
          .putExtra(PhoneSearchAVCellActivity.EXTRA_LIST_TYPE, 1); // as ReportFragment opens the follow list
      ActivityController<PhoneSearchAVCellActivity> screen = Robolectric.buildActivity(PhoneSearchAVCellActivity.class, intent).setup();
      PhoneSearchAVCellActivity page = screen.get();
      Idle.until(() -> !page.visibleItems.isEmpty());

      RecyclerView list = page.recyclerView;
      list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 480, 800);
      ViewGroup row = (ViewGroup) list.getChildAt(0);
      assertEquals("Knight", ((TextView) row.getChildAt(1)).getText().toString()); // the user's name
      assertEquals(page.getString(R.string.mihaa_already_focus), ((TextView) row.getChildAt(2)).getText().toString());
      row.performClick();
      assertNotNull(page.confirmDialog2);
      Idle.until(() -> pages.get() > 1); // the list's next page (empty) is asked for here, not after the test
      screen.pause().stop().destroy();
    }
  }
}
