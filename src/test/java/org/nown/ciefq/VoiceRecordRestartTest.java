package org.nown.ciefq;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import subarea.filepath.axis.deadline.LiveRoomGuideInfoModelView;

/** J33: the private chat's voice record button, stopped and started again at once, counts its time from zero at one pace. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecordRestartTest {
  @Test
  public void startedAgainAtOnceCountsOnce() throws Exception {
    LiveRoomGuideInfoModelView record = new LiveRoomGuideInfoModelView(RuntimeEnvironment.getApplication(), null);
    record.configure(0, 30000, 255, 2, R.color.mihaa_white);
    record.setSelected(true);
    Thread.sleep(120);
    record.setSelected(false);
    long restarted = System.nanoTime();
    record.setSelected(true); // before the first loop has woken from its tick
    try {
      Thread.sleep(1000);
      int elapsed = record.elapsedMillis;
      long waited = (System.nanoTime() - restarted) / 1_000_000;
      assertTrue(record.running);
      assertTrue("counted " + elapsed + " ms in " + waited + " ms", elapsed > 0 && elapsed <= waited);
    } finally {
      record.setSelected(false);
    }
  }
}
