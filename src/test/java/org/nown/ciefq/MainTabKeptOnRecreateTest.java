package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;

/**
 * J11: the main screen, recreated (a rotation), still shows the tab the user had tapped, marked in the bar; J02: the link
 * it was started with opens once, not again on each recreate.
 */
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
    Idle.close(controller);
  }

  @Test
  public void recreatedScreenDoesNotOpenItsLinkAgain() {
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the landing screen that opens it runs
    Intent link = new Intent(RuntimeEnvironment.getApplication(), TimonDelegateActivity.class).setData(Uri.parse("ciefq://open/page"));
    ActivityController<TimonDelegateActivity> controller = Robolectric.buildActivity(TimonDelegateActivity.class, link).setup();
    shadowOf(Looper.getMainLooper()).idle();
    // The link's routes are hidden (README "Known limits"), so the router starts a page without a target: one start.
    assertNotNull("the link should open", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

    controller.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    assertNull("the recreated screen opened its link again", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    Idle.close(controller);
  }
}
