package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.RecordParcel;
import unnamed.RingRecordViewModel;

/**
 * J46: the CP house's ring list shows the couple's rings when none of them is worn (no ring of status 1).
 */
@RunWith(RobolectricTestRunner.class)
public class CpCaveRingListTest {
  @Test
  public void ringsNoneWornStillList() throws Exception {
    try (LocalApi api = new LocalApi(call -> "{\"HRcUXgEBBAtxEB0EEgQc=\":{},\"HRcUXgEBBAtxBwgRBw===\":{\"HRsJSTEDHh1a=\":"
        + "[{\"BhY==\":\"3\",\"ARMKSw===\":\"Moon ring\",\"CBsBWjEBAgM==\":0}]}}")) {
      RingRecordViewModel cave = new RingRecordViewModel();
      cave.setRingId(100001);
      cave.loadRecordList();
      Idle.until(() -> cave.getRecordList().getValue() != null);
      List<RecordParcel> rings = cave.getRecordList().getValue();
      assertEquals(1, rings == null ? 0 : rings.size());
      assertEquals("Moon ring", rings.get(0).title);
    }
  }
}
