package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import java.time.Duration;
import java.util.List;
import java.util.Map;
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
import unnamed.UserSession;

/**
 * J45: the confession card's accept (held on the card dialog) answers the friend's confession and marks the card agreed;
 * the answer reaches the friend over the IM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class CpConfessionAcceptTest {
  private ActivityController<ValkyrieGeometricalChordSegmentActivity> opening;

  @After
  public void signOut() {
    if (opening != null) opening.pause().stop().destroy();
    V2TIMManager.getInstance().logout(null); // the friend's IM session ends
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void holdingAcceptAnswersTheConfession() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    int me = Integer.parseInt(LoginJob.startSession().getString("BhYCQBoGEQdLEQ==="));
    // 100002 confessed to the user with ring 1 (the confess screen's send, as 100002's app makes it).
    List<int[]> confessions = StandInState.held("confessions");
    confessions.add(new int[] {100002, me, 1});
    int id = confessions.size();

    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens the chat
    opening = Robolectric.buildActivity(ValkyrieGeometricalChordSegmentActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), ValkyrieGeometricalChordSegmentActivity.class)
            .putExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, 100002));
    opening.create().start().postCreate(null).resume();
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();

    // The confession card (603: confession id and ring) that 100002 sent. Its row isn't laid out (it formats a date
    // through TimeFormatter's hidden pattern, README "Known limits"): a tap on it hands the adapter's listener, the chat,
    // its values in this order.
    V2TIMMessage card = V2TIMManager.getMessageManager().createCustomMessage(
        ("{\"DgEMcQcL=\":" + id + ",\"HRsJSScL=\":1,\"CR4GXQY==\":0}").getBytes(), "{\"GwsXSw===\":603}", null);
    chat.onCourtingAction(card, 100002, id, 1, 0, "", "", "Will you be my CP?");
    shadowOf(Looper.getMainLooper()).idle();

    // The accept is a press held for three seconds.
    long now = SystemClock.uptimeMillis();
    chat.giftDialog.acceptButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    Idle.until(() -> card.getLocalCustomInt() == 1);

    assertEquals(1, card.getLocalCustomInt());
    assertEquals(Integer.valueOf(1), StandInState.<Map<Integer, Integer>>held("confessionAnswers").get(id));

    // The answer reaches 100002 over the IM (606, accepted), as the server sends it, for its chat's card.
    V2TIMManager.getInstance().login("100002", "friend-sig", null);
    V2TIMMessage[] answer = {null};
    V2TIMMessageListGetOption newest = new V2TIMMessageListGetOption();
    newest.setGetType(1);
    newest.setUserID(String.valueOf(me));
    newest.setCount(1);
    V2TIMManager.getMessageManager().getHistoryMessageList(newest, new V2TIMValueCallback<List<V2TIMMessage>>() {
      @Override
      public void onSuccess(List<V2TIMMessage> messages) {
        answer[0] = messages.isEmpty() ? null : messages.get(0);
      }

      @Override
      public void onError(int code, String desc) {
      }
    });
    Idle.until(() -> answer[0] != null);
    assertEquals(606, new JSONObject(answer[0].getCustomElem().getDescription()).getInt("GwsXSw==="));
    JSONObject answered = new JSONObject(new String(answer[0].getCustomElem().getData()));
    assertEquals(1, answered.getInt("HRcT="));
    assertEquals(id, answered.getInt("DgEMcQcL="));
  }
}
