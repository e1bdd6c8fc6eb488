package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import subarea.filepath.axis.deadline.TTSearchSwiftSDK18SearchTabBarButtonView;

/** J33: the private chat's press-to-talk ripple, stopped and started again at once, waits between its ticks again. */
@RunWith(RobolectricTestRunner.class)
public class TalkRippleRestartTest {
  @Test
  public void rippleStartedAgainAtOnceWaitsBetweenTicks() throws Exception {
    TTSearchSwiftSDK18SearchTabBarButtonView ripple = new TTSearchSwiftSDK18SearchTabBarButtonView(RuntimeEnvironment.getApplication(), null);
    ripple.start2();
    Thread.sleep(100);
    ripple.stop();
    ripple.start2(); // before its worker has woken: the same worker goes on
    try {
      Thread.sleep(100);
      assertEquals(Thread.State.TIMED_WAITING, ripple.worker.getState());
    } finally {
      ripple.stop();
    }
  }
}
