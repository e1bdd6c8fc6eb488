package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import unnamed.ReportFragment;
import unnamed.UserSyncViewModel;

/**
 * J67/J59: the me tab asks for the wallet; its answer (no recharge yet) reaches the page's gift-bag counters, from which
 * the page draws the first-recharge gift bag (they stay -1, drawing nothing, until the wallet answers).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MeTabWalletBagTest {
  @Test
  public void walletAnswerReachesTheGiftBagCounters() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    TimonDelegateActivity main = MeTabShowsUserNameTest.openMeTab();
    UserSyncViewModel.ViewState page = ReportFragment.getViewModelOf(
        (ReportFragment) main.getSupportFragmentManager().findFragmentByTag("me")).getViewState();
    Idle.until(() -> page.getSecondaryCounter().getIntValue() != -1);
    assertEquals(0, page.getSecondaryCounter().getIntValue());
    assertEquals(0, page.getUserInfo().getIntValue());
    Idle.close(MeTabShowsUserNameTest.meTab);
  }
}
