package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.RecordActionDispatcher;

/** J51: an unlike that the server refuses leaves the moment liked, with its like count as it was. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MomentUnlikeFailedTest {
  @Test
  public void aRefusedUnlikeKeepsTheLikeAndItsCount() throws Exception {
    // The feed's first page holds one moment of user 100002 that the user liked (5 likes); the unlike call
    // (RecordActionDispatcher.updatePrivacy) answers a failure status. Every other answer is empty.
    AtomicInteger pages = new AtomicInteger();
    try (LocalApi api = new LocalApi(call -> call.contains("DR0TWgIKWRtADwAOAzMABhNCCw")
        ? "{\"HRcUXgEBBAtxEB0EEgQc=\":{\"DB0DSw===\":1,\"CgAVQRw==\":\"refused\"}}"
        : MomentRowAuthorStateTest.feedAnswer(call, pages, "{\"GgEOSg===\":21,\"GhsD=\":100002,\"AxsMSx0==\":5,\"AxsMSzEJGw9J=\":1}"))) {
      RecyclerView feed = MomentRowAuthorStateTest.openFeed();
      TextView likes = feed.getChildAt(0).findViewById(R.id.mihaa_tv_dynamic_info_like);
      assertEquals("5", likes.getText().toString());
      // Heard after the feed (it registered first): the unlike's answer has reached the feed.
      AtomicBoolean answered = new AtomicBoolean();
      RecordActionDispatcher.RecordActionListener ear = (RecordActionDispatcher.RecordActionListener) Proxy.newProxyInstance(
          getClass().getClassLoader(), new Class<?>[] {RecordActionDispatcher.RecordActionListener.class},
          (proxy, method, args) -> {
            if (method.getName().equals("onPrivacyChanged")) answered.set(true);
            if (method.getName().equals("equals")) return proxy == args[0];
            return method.getName().equals("hashCode") ? System.identityHashCode(proxy) : null;
          });
      RecordActionDispatcher.getInstance().addListener(ear);
      try {
        likes.performClick();
        Idle.until(answered::get);
        assertTrue("the unlike was answered", answered.get());
        assertEquals("5", likes.getText().toString());
        assertTrue(likes.isSelected());
      } finally {
        RecordActionDispatcher.getInstance().removeListener(ear);
      }
      Idle.until(() -> pages.get() > 1); // the next page (empty), if the feed asks for it, is answered within the test
    }
  }
}
