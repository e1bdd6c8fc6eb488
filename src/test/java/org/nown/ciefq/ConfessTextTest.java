package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.BDFixWKReleaseEarlyCrashActivity;
import unnamed.UserSession;

/**
 * J45: the confess screen, opened for a friend as the ring store opens it, fills in the server's confession text; the
 * hold-to-confess button shows, and a 3 s hold on it sends the confession; once the server took it, its card is
 * put in the chat with the friend under the server's id, and the screen goes on to the chat list's local record
 * (hidden SQL, README "Known limits").
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ConfessTextTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void fillsInTheServersTextAndAHoldSendsIt() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    JSONObject data = LoginJob.startSession();
    V2TIMManager.getInstance().login(data.getString("BhYCQBoGEQdLEQ==="), "sig", null);
    SnsCapaAlbumExport.counter = 1; // opened from the ring store, which is started
    try (StandInCounter sends = new StandInCounter(query -> query.contains("DB0SXgIKWQFAIhoOJR4aAgtL"))) {
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), BDFixWKReleaseEarlyCrashActivity.class);
      intent.putExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_TARGET_ID, 100002);
      intent.putExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_SOURCE_NAME, "Knight");
      BDFixWKReleaseEarlyCrashActivity confess = Robolectric.buildActivity(BDFixWKReleaseEarlyCrashActivity.class, intent).setup().get();
      TextView text = confess.findViewById(R.id.mihaa_edt_text);
      Idle.until(() -> text.getText().length() > 0);
      assertEquals("Will you be my CP?", text.getText().toString());
      View accept = confess.findViewById(R.id.mihaa_iv_accept);
      assertTrue("the hold-to-confess button has no size", accept.getWidth() > 0 && accept.getHeight() > 0);
      long now = SystemClock.uptimeMillis();
      accept.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, accept.getWidth() / 2f, accept.getHeight() / 2f, 0));
      try { // the send's local record runs hidden SQL (README "Known limits")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Idle.until(confess::isFinishing);
      } catch (SQLiteException knownLimit) {
        if (!Arrays.toString(knownLimit.getStackTrace()).contains("RecordDao")) throw knownLimit;
      }
      assertEquals(1, sends.count.get());
      AtomicReference<List<V2TIMMessage>> chat = new AtomicReference<>();
      V2TIMMessageListGetOption newest = new V2TIMMessageListGetOption();
      newest.setUserID("100002");
      newest.setCount(1);
      newest.setGetType(1);
      V2TIMManager.getMessageManager().getHistoryMessageList(newest, new V2TIMValueCallback<List<V2TIMMessage>>() {
        @Override public void onSuccess(List<V2TIMMessage> messages) { chat.set(messages); }
        @Override public void onError(int code, String desc) { }
      });
      Idle.expect(() -> chat.get() != null);
      V2TIMMessage card = chat.get().get(0);
      assertEquals(603, new JSONObject(card.getCustomElem().getDescription()).getInt("GwsXSw==="));
      assertTrue(new JSONObject(new String(card.getCustomElem().getData())).getInt("DgEMcQcL=") > 0);
    }
  }
}
