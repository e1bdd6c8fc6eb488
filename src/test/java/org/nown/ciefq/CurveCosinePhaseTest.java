package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import unnamed.Curve;

/** Curve, which no job reaches: the cosine wave is shifted by the phase it is given once, as the other waves are. */
public class CurveCosinePhaseTest {
  @Test
  public void aQuarterPhaseShiftsTheCosineAQuarterTurn() {
    Curve wave = new Curve();
    wave.setCurve(5, null); // the cosine wave
    assertEquals(Math.cos(Math.PI / 2), wave.valueAt(0, 0.25), 1e-9);
  }
}
