package org.nown.ciefq;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import unnamed.ReportFragment;
import unnamed.UserSession;

/** J67: the me tab's Fans count shows how many users follow the signed-in user (Knight follows the held account). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MeTabFansCountTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void fansCountShowsTheUsersFollowers() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession(); // the held account, "Tester"
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimonDelegateActivity.class)
        .putExtra(TimonDelegateActivity.EXTRA_TAB, "me");
    Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup(); // the landing screen that opens it runs
    TimonDelegateActivity main = Robolectric.buildActivity(TimonDelegateActivity.class, intent).setup().get();
    ReportFragment me = (ReportFragment) main.getSupportFragmentManager().findFragmentByTag("me");
    String fans = main.getString(R.string.mihaa_fans);

    Idle.until(() -> fansItem(root(me), fans) != null && shows(fansItem(root(me), fans), "1"));
    assertTrue("the Fans item shows 1", shows(fansItem(root(me), fans), "1"));
  }

  private static SemanticsNode root(ReportFragment me) {
    return Views.first(me.getView(), RootForTest.class).getSemanticsOwner().getUnmergedRootSemanticsNode();
  }

  /** The innermost clickable node whose subtree shows the label. */
  private static SemanticsNode fansItem(SemanticsNode node, String label) {
    for (SemanticsNode child : node.getChildren()) {
      SemanticsNode hit = fansItem(child, label);
      if (hit != null) return hit;
    }
    return node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && shows(node, label) ? node : null;
  }

  private static boolean shows(SemanticsNode node, String text) {
    if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
        && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().equals("[" + text + "]")) return true;
    for (SemanticsNode child : node.getChildren()) if (shows(child, text)) return true;
    return false;
  }
}
