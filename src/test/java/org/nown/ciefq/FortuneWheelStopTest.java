package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.recoginition.danmu.CWebpageItemActionView;

/** J59: the lottery wheel, stopped at a prize, tells that prize, whatever the number of prizes (four here). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FortuneWheelStopTest {
  @Test
  public void aFourPrizeWheelTellsThePrizeItStopsAt() {
    CWebpageItemActionView wheel = new CWebpageItemActionView(RuntimeEnvironment.getApplication(), null);
    String gold = "android.resource://org.nown.ciefq/drawable/mihaa_gold";
    wheel.setItems(Arrays.asList(gold, gold, gold, gold), Arrays.asList("A", "B", "C", "D"));
    AtomicInteger told = new AtomicInteger(-1);
    wheel.setSelectionListener(told::set);
    wheel.spinTo(1);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the spin takes at most 2.5 s
    assertEquals(1, told.get());
  }
}
