package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.dete.talent.ChameleonProxyActivity;
import unnamed.UserSession;

/** J49: a member's sign-in on the family home shows the day's reward and hides the sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FamilySignInRewardTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void signInShowsTheRewardAndHidesTheSignIn() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession(); // Tester, a member of family 7
    ChameleonProxyActivity home = FamilyHomeReloadTest.openFamilyHome();
    TextView slogan = home.findViewById(R.id.mihaa_tv_family_desc);
    Idle.expect(() -> slogan.getText().length() > 0);

    View signIn = home.findViewById(R.id.mihaa_ll_sign_in);
    signIn.performClick();
    String reward = RuntimeEnvironment.getApplication().getString(R.string.mihaa_sign_reward_title) + " 10";
    Idle.until(() -> reward.equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(reward, ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, signIn.getVisibility());
  }
}
