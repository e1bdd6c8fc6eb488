package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.LessonInfo;
import unnamed.MomentFragment;

/** J32: a moment shared to Line is reported once, with the moment's id, by the feed that shared it. */
@RunWith(RobolectricTestRunner.class)
public class MomentShareReportTest {
  @Test
  public void lineShareReportsTheSharedMoment() throws Exception {
    try (StandInCounter reports = new StandInCounter(query -> query.contains("=4242"))) {
      FragmentActivity page = MomentFeedTest.openMomentsPage();
      shadowOf(Looper.getMainLooper()).idle();
      MomentFragment feed = Views.resumed(page.getSupportFragmentManager(), MomentFragment.class);
      LessonInfo moment = new Gson().fromJson("{\"ARsERQ===\":\"Luna\",\"GgEOSg===\":4242}", LessonInfo.class);

      MomentFragment.shareMomentFrom(feed, moment); // the row's share button
      PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
      Views.find(panel.getContentView(), "Line").performClick();

      Idle.until(() -> reports.count.get() > 0);
      assertEquals(1, reports.count.get());
    }
  }
}
