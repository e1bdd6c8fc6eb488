package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.tencent.imsdk.v2.V2TIMManager;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import unnamed.BalanceCheckFragment;
import unnamed.ImSessionManager;
import unnamed.UserSession;

/** J58: the server's top-up notice (IM type 1801) that arrives while the main screen is on top starts the balance check there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MainScreenTopUpPromptTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void topUpNoticeStartsTheBalanceCheckOnTheMainScreen() throws Exception {
    TimonDelegateActivity main = mainScreenGetsNotice("{}", 1801);
    // The check removes itself once the balance answer is in, so its arrival is heard rather than looked for
    // (the notice is delivered on the main looper, which has not run yet).
    AtomicBoolean checked = new AtomicBoolean();
    main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
      @Override
      public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        if (f instanceof BalanceCheckFragment) checked.set(true);
      }
    }, false);

    Idle.until(checked::get);
    assertTrue("no balance check on the main screen", checked.get());
    Idle.close(noticed);
  }

  static ActivityController<TimonDelegateActivity> noticed; // the last one opened, which its test destroys at its end

  /**
   * Behind the login (as ImChatSyncTest): the server's notice of the type, with its data, waits for the user; the
   * main screen opens on top and the IM sign-in delivers the notice. Returns the main screen.
   */
  static TimonDelegateActivity mainScreenGetsNotice(String data, int type) throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    String me = LoginJob.startSession().getString("BhYCQBoGEQdLEQ===");
    V2TIMManager.getInstance().login("10000", "server-sig", null);
    V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
        data.getBytes(), "{\"GwsXSw===\":" + type + "}", null), me, null, 0, false, null, null);
    V2TIMManager.getInstance().logout(null);

    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the landing screen that opens the main screen
    TimonDelegateActivity main = (noticed = Robolectric.buildActivity(TimonDelegateActivity.class).setup()).get();
    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
    task.topActivity = new ComponentName(main, TimonDelegateActivity.class);
    shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    // An earlier test's sign-in may have ended before its answer ran (Robolectric drops it), leaving the app-wide
    // manager pending for the same user; it would then skip this sign-in.
    ImSessionManager.getInstance().loginPending = false;
    ImSessionManager.getInstance().login(); // the IM sign-in delivers the notice
    return main;
  }
}
