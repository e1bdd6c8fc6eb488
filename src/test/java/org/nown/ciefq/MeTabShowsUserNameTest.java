package org.nown.ciefq;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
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
import unnamed.ReportFragment;
import unnamed.UserSession;

/**
 * J67: the me tab's header shows the signed-in user's name from their profile, and its Fans count how many users
 * follow the user (Knight follows the held account).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MeTabShowsUserNameTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void theHeaderShowsTheUsersNameAndFansCount() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession(); // the held account, "Tester"
    TimonDelegateActivity main = openMeTab();
    ReportFragment me = (ReportFragment) main.getSupportFragmentManager().findFragmentByTag("me");

    Idle.until(() -> showsText(root(me), "Tester"));
    assertTrue("no name in the header", showsText(root(me), "Tester"));
    String fans = main.getString(R.string.mihaa_fans);
    Idle.until(() -> MeTabSettingsCardRowsTest.clickableAround(root(me), fans) != null
        && showsText(MeTabSettingsCardRowsTest.clickableAround(root(me), fans), "1"));
    assertTrue("the Fans item shows 1", showsText(MeTabSettingsCardRowsTest.clickableAround(root(me), fans), "1"));
    Idle.close(meTab);
  }

  static ActivityController<TimonDelegateActivity> meTab; // the last one opened, which its test destroys at its end

  /** The main screen opened on its me tab, as the landing screen opens it. */
  static TimonDelegateActivity openMeTab() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimonDelegateActivity.class)
        .putExtra(TimonDelegateActivity.EXTRA_TAB, "me");
    Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup(); // the landing screen that opens it runs
    return (meTab = Robolectric.buildActivity(TimonDelegateActivity.class, intent).setup()).get();
  }

  /** The me tab's Compose semantics, from the top. */
  static SemanticsNode root(ReportFragment me) {
    return Views.first(me.getView(), RootForTest.class).getSemanticsOwner().getUnmergedRootSemanticsNode();
  }

  /** Whether the node or one below it shows exactly the text. */
  static boolean showsText(SemanticsNode node, String text) {
    if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
        && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().equals("[" + text + "]")) return true;
    for (SemanticsNode child : node.getChildren()) if (showsText(child, text)) return true;
    return false;
  }
}
