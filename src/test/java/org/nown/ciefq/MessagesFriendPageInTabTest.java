package org.nown.ciefq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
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
import unnamed.FriendContactsFragment;
import unnamed.MessageTabsFragment;
import unnamed.UserSession;

/**
 * J35: the messages tab's friend page shows inside the tab; its pager (ViewPager2) adds its pages without a container,
 * which made the page, a dialog-capable fragment, open as a dialog window over the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MessagesFriendPageInTabTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void friendPageShowsInTheTabNotAsADialog() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimonDelegateActivity.class)
        .putExtra(TimonDelegateActivity.EXTRA_TAB, "messages");
    Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup(); // the landing screen that opens it
    ActivityController<TimonDelegateActivity> controller = Robolectric.buildActivity(TimonDelegateActivity.class, intent).setup();
    MessageTabsFragment messages = (MessageTabsFragment) controller.get().getSupportFragmentManager().findFragmentByTag("messages");

    ((TabLayout) messages.requireView().findViewById(R.id.mihaa_tabLayout)).getTabAt(1).select();
    shadowOf(Looper.getMainLooper()).idle();
    Fragment friends = messages.getChildFragmentManager().getFragments().stream()
        .filter(f -> f instanceof FriendContactsFragment).findFirst().get();

    assertFalse("the friend page opened as a dialog", ((FriendContactsFragment) friends).getShowsDialog());
    assertSame(controller.get().getWindow().getDecorView(), friends.requireView().getRootView());
    Idle.close(controller);
  }
}
