package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import unnamed.ImSessionManager;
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
    System.setProperty("ciefq.api.url", ApiStub.start());
    JSONObject data = LoginJob.startSession(); // behind the login, as MainScreenTopUpPromptTest
    String me = data.getString("BhYCQBoGEQdLEQ===");
    V2TIMManager.getInstance().login("10000", "server-sig", null);
    String reward = "{\"DRMAehcfEg===\":1,\"items\":[{\"icon\":\"\",\"count\":2},{\"icon\":\"\",\"count\":5}],\"extra\":300}";
    V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
        reward.getBytes(), "{\"GwsXSw===\":1800}", null), me, null, 0, false, null, null);
    V2TIMManager.getInstance().logout(null);

    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the landing screen that opens the main screen
    TimonDelegateActivity main = Robolectric.buildActivity(TimonDelegateActivity.class).setup().get();
    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
    task.topActivity = new ComponentName(main, TimonDelegateActivity.class);
    shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    ImSessionManager.getInstance().login(); // the IM sign-in delivers the notice

    Idle.until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RechargeGiftBoxDialog));
    RechargeGiftBoxDialog box = (RechargeGiftBoxDialog) main.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof RechargeGiftBoxDialog).findFirst().get();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals(2, box.rewardList.getAdapter().getItemCount());
  }
}
