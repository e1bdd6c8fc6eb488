package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import unnamed.ImSessionManager;
import unnamed.UserSession;

/**
 * J46: in the chat with the CP partner (the CP house's couple, Tester and Luna) a tap on the clock-in checks in, hides the
 * clock-in and sends the partner the check-in (600); the chat opened again offers no second check-in that day, and shows
 * the couple's memorial-day line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class CpChatCheckInTest {
  private ActivityController<ValkyrieGeometricalChordSegmentActivity> opening;

  @After
  public void signOut() {
    if (opening != null) opening.pause().stop().destroy();
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void theClockInGoesToThePartner() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    // Signed in to the IM (as CpLevelInOpenChatTest), the chat with Luna opens.
    ImSessionManager.getInstance().listeners.clear();
    String me = LoginJob.startSession().getString("BhYCQBoGEQdLEQ===");
    V2TIMManager.getInstance().logout(null);
    ImSessionManager.getInstance().loginPending = false;
    ImSessionManager.getInstance().login();
    Idle.until(() -> me.equals(V2TIMManager.getInstance().getLoginUser()) && !ImSessionManager.getInstance().loginPending);
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    ValkyrieGeometricalChordSegmentActivity chat = openChatWithLuna();
    View clockIn = chat.findViewById(R.id.mihaa_tv_cp_check_in);
    clockIn.performClick();
    V2TIMMessage[] sent = {null};
    BooleanSupplier done = () -> {
      lastMessageWith("100003", sent);
      return clockIn.getVisibility() == View.GONE && sent[0] != null && sent[0].getCustomElem() != null
          && sent[0].getCustomElem().getDescription().contains("600");
    };
    try {
      Idle.until(done);
    } catch (android.database.sqlite.SQLiteException storeCantOpen) {
      // the sent check-in's callback keeps it in the chat list's store, whose hidden SQL doesn't run (README "Known limits")
      Idle.until(done);
    }
    assertEquals(View.GONE, clockIn.getVisibility());
    assertEquals(600, new JSONObject(sent[0].getCustomElem().getDescription()).getInt("GwsXSw==="));

    // Opened again, the chat's CP bar (its status, asked for a CP partner's chat) offers no second check-in today, and
    // shows the couple's memorial day.
    opening.pause().stop().destroy();
    ValkyrieGeometricalChordSegmentActivity again = openChatWithLuna();
    View row = again.findViewById(R.id.mihaa_rl_cp_check_in);
    Idle.until(() -> row.getVisibility() == View.GONE);
    assertEquals(View.GONE, row.getVisibility());
    assertEquals(View.VISIBLE, again.memorialDayView.getVisibility());
  }

  private ValkyrieGeometricalChordSegmentActivity openChatWithLuna() {
    opening = Robolectric.buildActivity(ValkyrieGeometricalChordSegmentActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), ValkyrieGeometricalChordSegmentActivity.class)
            .putExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, 100003));
    opening.create().start().postCreate(null).resume();
    return opening.get();
  }

  /** Asks the IM for the newest message with the user; it comes into holder[0] on the main looper. */
  private static void lastMessageWith(String user, V2TIMMessage[] holder) {
    V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
    option.setGetType(1); // newest first
    option.setUserID(user);
    option.setCount(1);
    V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
      @Override
      public void onSuccess(List<V2TIMMessage> messages) {
        if (!messages.isEmpty()) holder[0] = messages.get(0);
      }

      @Override
      public void onError(int code, String desc) {
      }
    });
  }
}
