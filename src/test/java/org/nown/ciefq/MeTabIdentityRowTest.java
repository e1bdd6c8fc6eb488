package org.nown.ciefq;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import unnamed.ReportFragment;
import unnamed.UserSession;

/** J67: the me tab asks for the user's identity; a BD user's (api-stub.json "identities": 100003) shows the BD row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MeTabIdentityRowTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void aBdUsersMeTabShowsTheBdRow() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.signIn("RA===86Qg===13800000003", "111111");
    UserSession.activate();
    TimonDelegateActivity main = MeTabShowsUserNameTest.openMeTab();
    ReportFragment me = (ReportFragment) main.getSupportFragmentManager().findFragmentByTag("me");
    String bd = main.getString(R.string.mihaa_my_page_bd);
    Idle.until(() -> MeTabShowsUserNameTest.showsText(MeTabShowsUserNameTest.root(me), bd));
    assertTrue("no BD row", MeTabShowsUserNameTest.showsText(MeTabShowsUserNameTest.root(me), bd));
    Idle.close(MeTabShowsUserNameTest.meTab);
  }
}
