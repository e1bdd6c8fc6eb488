package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import unnamed.LessonInfo;
import unnamed.MomentFragment;

/** J11: the moments tab, tapped on the main screen, shows the stand-in's moments without a pull. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MainMomentsTabLoadsTest {
  @Test
  public void momentsTabLoadsItsFirstPage() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the landing screen that opens it runs
    ActivityController<TimonDelegateActivity> controller = Robolectric.buildActivity(TimonDelegateActivity.class).setup();
    TimonDelegateActivity main = controller.get();
    main.tabBar.getTabAt(1).performClick();

    MomentFragment moments = (MomentFragment) main.getSupportFragmentManager().findFragmentByTag("moments");
    Idle.until(() -> moments.adapter.getDataSize() > 0);
    assertEquals(1, moments.adapter.getDataSize());
    assertEquals("Sunny day by the sea", ((LessonInfo) moments.adapter.getItem(0)).getContent());
    Idle.close(controller);
  }
}
