package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.dete.talent.BDFixWKReleaseEarlyCrashActivity;

/**
 * J45: the confess screen, opened for a friend as the ring store opens it, fills in the server's confession text; the
 * hold-to-confess button shows, and a 3 s hold on it sends the confession.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ConfessTextTest {
  @Test
  public void fillsInTheServersTextAndAHoldSendsIt() throws Exception {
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
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      int toasts = ShadowToast.shownToastCount();
      Idle.until(() -> ShadowToast.shownToastCount() > toasts);
      assertEquals(1, sends.count.get());
    }
  }
}
