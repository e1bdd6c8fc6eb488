package org.nown.ciefq;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import unnamed.MessageTabsFragment;
import unnamed.SquareListFragment;

/** J11: the main screen opens on the party tab; tapping a tab in the bottom bar shows that tab instead. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = HiddenColors.class)
public class MainTabsTest {
  @Test
  public void opensOnThePartyTabAndTheBarSwitchesTabs() {
    Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup(); // the landing screen that opens it runs
    ActivityController<TimonDelegateActivity> controller = Robolectric.buildActivity(TimonDelegateActivity.class).setup();
    TimonDelegateActivity main = controller.get();
    FragmentManager fm = main.getSupportFragmentManager();
    Fragment party = fm.findFragmentByTag(TimonDelegateActivity.TAB_HOME);
    assertTrue(party instanceof SquareListFragment && party.isVisible());

    main.tabBar.getTabAt(2).performClick();
    Fragment messages = fm.findFragmentByTag("messages");
    assertTrue(messages instanceof MessageTabsFragment && messages.isVisible());
    assertTrue(party.isHidden());
    Idle.close(controller);
  }
}
