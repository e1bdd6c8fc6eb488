package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import unnamed.RechargeGiftBoxDialog;
import unnamed.UserSession;

/** J59: the server's reward notice (IM type 1800, action 1: the social reward) shows its prizes on the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class SocialRewardNoticeTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void socialRewardNoticeShowsItsPrizes() throws Exception {
    String reward = "{\"DRMAehcfEg===\":1,\"items\":[{\"Bh8GSQs==\":\"\",\"AQcK=\":2},{\"Bh8GSQs==\":\"\",\"AQcK=\":5}],\"extra\":300}";
    TimonDelegateActivity main = MainScreenTopUpPromptTest.mainScreenGetsNotice(reward, 1800);

    Idle.expect(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RechargeGiftBoxDialog));
    RechargeGiftBoxDialog box = (RechargeGiftBoxDialog) main.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof RechargeGiftBoxDialog).findFirst().get();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals(2, box.rewardList.getAdapter().getItemCount());
    Idle.close(MainScreenTopUpPromptTest.noticed);
  }
}
