package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;

/** J11: the main screen, recreated (a rotation), still shows the tab the user had tapped, marked in the bar. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MainTabKeptOnRecreateTest {
  @Test
  public void recreatedScreenKeepsTheTappedTab() {
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the landing screen that opens it runs
    ActivityController<TimonDelegateActivity> controller = Robolectric.buildActivity(TimonDelegateActivity.class).setup();
    controller.get().tabBar.getTabAt(2).performClick();

    TimonDelegateActivity main = controller.recreate().get();
    Fragment messages = main.getSupportFragmentManager().findFragmentByTag("messages");
    assertTrue("the messages tab should still show", messages != null && messages.isVisible());
    assertEquals(2, main.tabBar.selectedIndex);
  }
}
