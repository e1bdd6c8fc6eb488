package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import java.util.Map;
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

  /** J49: the day's second sign-in is refused: no reward, and the sign-in stays, enabled again to try another time. */
  @Test
  public void aRefusedSignInLeavesTheSignInToTryAgain() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    Map<Integer, Long> signIns = StandInState.held("familySignIns");
    signIns.put(100001, java.time.LocalDate.now().toEpochDay()); // Tester signed in today already
    try {
      ChameleonProxyActivity home = FamilyHomeReloadTest.openFamilyHome();
      View signIn = home.findViewById(R.id.mihaa_ll_sign_in);
      synchronized (StandInState.held("running")) { // the stand-in answers nothing while the test holds it
        signIn.performClick();
        assertFalse(signIn.isEnabled()); // until the answer
      }
      Idle.until(signIn::isEnabled);
      assertTrue(signIn.isEnabled());
      assertEquals(View.VISIBLE, signIn.getVisibility());
      assertFalse(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.mihaa_sign_reward_title) + " 10"));
    } finally {
      signIns.remove(100001);
    }
  }
}
