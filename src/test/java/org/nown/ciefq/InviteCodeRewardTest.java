package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import unnamed.InvitationCodeDialog;
import unnamed.InviteStatusManager;
import unnamed.RecognizedRecordHistoryDialog;
import unnamed.ReportFragment;
import unnamed.UserSession;

/**
 * J65: the me tab's invite row opens the invitation code dialog; a code the server doesn't hold shows its prompt and
 * leaves the dialog open; a held code is redeemed and its reward shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class InviteCodeRewardTest {
  @After
  public void signOut() {
    InviteStatusManager.setStatus(null);
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void unknownCodeKeepsTheDialogAndAHeldCodeShowsItsRewardAndHidesTheInviteRow() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession(); // the held account, which has filled in no code
    // The user may still fill in a code: no answer in the tree sets this state, so the test sets it as one would.
    InviteStatusManager.setStatus(new InviteStatusManager.Status(true));
    TimonDelegateActivity main = MeTabShowsUserNameTest.openMeTab();
    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo(); // the dialog opens over the top screen
    task.topActivity = new ComponentName(main, TimonDelegateActivity.class);
    shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    shadowOf(Looper.getMainLooper()).idle();
    ReportFragment me = (ReportFragment) main.getSupportFragmentManager().findFragmentByTag("me");
    Idle.until(() -> ReportFragment.getViewModelOf(me).getViewState().getSecondaryCounter().getIntValue() != -1); // the tab's wallet answer
    String inviteRow = main.getString(org.nown.ciefq.R.string.mihaa_bring_in_new_money);
    MeTabSettingsCardRowsTest.clickableAround(MeTabShowsUserNameTest.root(me), inviteRow)
        .getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    shadowOf(Looper.getMainLooper()).idle();

    InvitationCodeDialog dialog = (InvitationCodeDialog) main.getSupportFragmentManager().findFragmentByTag("InvitationCodeDialog");
    EditText code = dialog.requireView().findViewById(org.nown.ciefq.R.id.mihaa_etCode);
    View confirm = dialog.requireView().findViewById(org.nown.ciefq.R.id.mihaa_tvConfirm);
    // The confirm (after it sends the code) and the dialog's close (after it shows the reward) record through
    // EventTracker, which can't load here (README "Known limits"): their errors are set aside, and so is the crash
    // tracker that an earlier test may have started (as LoginJob does).
    Thread.UncaughtExceptionHandler crashTracker = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
    try {
      code.setText("N0SUCH"); // a code the server doesn't hold: its prompt shows, and the dialog stays for another
      confirm(confirm);
      Idle.expect(() -> "No such invitation code".equals(ShadowToast.getTextOfLatestToast()) && confirm.isEnabled());
      assertTrue(dialog.isAdded());
      code.setText(" KN1GHT ");
      confirm(confirm);
      Idle.until(() -> reward(main) != null);
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(crashTracker);
    }

    RecognizedRecordHistoryDialog reward = reward(main);
    assertEquals(main.getString(org.nown.ciefq.R.string.mihaa_the_gold_coins_have_arrived, "100"),
        ((TextView) reward.requireView().findViewById(org.nown.ciefq.R.id.mihaa_tvCoins)).getText().toString());
    assertFalse(MeTabShowsUserNameTest.showsText(MeTabShowsUserNameTest.root(me), inviteRow));
    Idle.close(MeTabShowsUserNameTest.meTab);
  }

  @Test
  public void theRewardKeepsItsCoinsWhenTheScreenTurns() throws Exception {
    ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
    RecognizedRecordHistoryDialog.newInstance("100", "Knight").show(host.get().getSupportFragmentManager(), ""); // as InvitationCodeDialog shows it
    shadowOf(Looper.getMainLooper()).idle();
    Fragment reward = host.recreate().get().getSupportFragmentManager().getFragments().get(0);
    assertEquals(host.get().getString(org.nown.ciefq.R.string.mihaa_the_gold_coins_have_arrived, "100"),
        ((TextView) reward.requireView().findViewById(org.nown.ciefq.R.id.mihaa_tvCoins)).getText().toString());
  }

  private static void confirm(View confirm) {
    try {
      confirm.performClick();
    } catch (LinkageError tracker) {
    }
  }

  private static RecognizedRecordHistoryDialog reward(TimonDelegateActivity main) {
    for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
      if (shown instanceof RecognizedRecordHistoryDialog && shown.getView() != null) return (RecognizedRecordHistoryDialog) shown;
    }
    return null;
  }
}
