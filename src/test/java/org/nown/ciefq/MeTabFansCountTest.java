package org.nown.ciefq;

import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsNode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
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
    TimonDelegateActivity main = MeTabShowsUserNameTest.openMeTab();
    ReportFragment me = (ReportFragment) main.getSupportFragmentManager().findFragmentByTag("me");
    String fans = main.getString(R.string.mihaa_fans);

    Idle.until(() -> fansItem(MeTabShowsUserNameTest.root(me), fans) != null && MeTabShowsUserNameTest.showsText(fansItem(MeTabShowsUserNameTest.root(me), fans), "1"));
    assertTrue("the Fans item shows 1", MeTabShowsUserNameTest.showsText(fansItem(MeTabShowsUserNameTest.root(me), fans), "1"));
    Idle.close(MeTabShowsUserNameTest.meTab);
  }

  private static SemanticsNode fansItem(SemanticsNode node, String label) {
    return MeTabSettingsCardRowsTest.clickableAround(node, label);
  }
}
