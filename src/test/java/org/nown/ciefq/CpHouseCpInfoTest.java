package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity;

/** J46: the CP house's cave asks once for the CP info (partners, start time, days) when it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class CpHouseCpInfoTest {
  @Test
  public void caveAsksForTheCpInfoWhenItOpens() throws Exception {
    // the CP info request (RingRecordViewModel.loadMembers); the stand-in answers it with an error, so nothing binds
    try (StandInCounter cpInfo = new StandInCounter(query -> query.contains("DB0SXgIKWQlLFyoVNBQCGwlK"))) {
      AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      SpaceStageHandleProtocolActivity.LAUNCHER.start(me, 100001);
      Robolectric.buildActivity(SpaceStageHandleProtocolActivity.class, shadowOf(me).getNextStartedActivity()).setup();
      Idle.until(() -> cpInfo.count.get() > 0);
      assertEquals(1, cpInfo.count.get());
    }
  }
}
