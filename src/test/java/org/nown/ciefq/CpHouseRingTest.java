package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity;
import unnamed.CpCaveFragment;

/**
 * J46: the CP house's cave asks once for the CP info (partners, start time, days) when it opens, and shows the ring the
 * house loaded (its flash mark for a ring of price 1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class CpHouseRingTest {
  @Test
  public void caveAsksOnceForTheCpInfoAndShowsTheRingTheHouseLoaded() throws Exception {
    // the CP info request (RingRecordViewModel.loadMembers); the stand-in answers it with an error, so nothing binds
    try (StandInCounter cpInfo = new StandInCounter(query -> query.contains("DB0SXgIKWQlLFyoVNBQCGwlK"))) {
      AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      SpaceStageHandleProtocolActivity.LAUNCHER.start(me, 100001);
      SpaceStageHandleProtocolActivity house = Robolectric.buildActivity(SpaceStageHandleProtocolActivity.class,
          shadowOf(me).getNextStartedActivity()).setup().get();
      Idle.until(() -> house.getSupportFragmentManager().findFragmentById(R.id.mihaa_flContainer) instanceof CpCaveFragment);
      View flash = house.findViewById(R.id.mihaa_svgaRingFlash);
      Idle.until(() -> flash.getVisibility() == View.VISIBLE && cpInfo.count.get() > 0);
      assertEquals(View.VISIBLE, flash.getVisibility());
      assertEquals(1, cpInfo.count.get());
    }
  }
}
