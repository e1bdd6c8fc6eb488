/*
 * Adds, subtracts and rounds 2D offsets packed into one long, with x in the high 32 bits and y in
 * the low 32 bits. Float offsets hold the raw float bits of each half, and integer offsets hold
 * the ints themselves, read through PackedIntPair.
 */
package unnamed;

public final class PackedVectorKt {
   public static final long minusOffset(long offset, long intOffset) {
      // The int cast after the shift keeps only the upper 32 bits, which are exactly x's float bit
      // pattern.
      float x = Float.intBitsToFloat((int)(offset >> 32)) - PackedIntPair.getX(intOffset);
      float y = Float.intBitsToFloat((int)(offset & 4294967295L)) - PackedIntPair.getY(intOffset);
      long xBits = (long)Float.floatToRawIntBits(x);
      long yBits = (long)Float.floatToRawIntBits(y);
      // Masking y to 32 bits stops a negative bit pattern, which sign-extends when widened to
      // long, from overwriting x.
      return 0L | xBits << 32 | yBits & 4294967295L;
   }

   public static final long packIntOffset(int x, int y) {
      // For example, x 1 and y -1 pack to 0x00000001FFFFFFFF; without the mask, -1 would set all
      // 64 bits.
      return 0L | (long)x << 32 | (long)y & 4294967295L;
   }

   public static final long plusOffset(long offset, long intOffset) {
      float x = Float.intBitsToFloat((int)(offset >> 32)) + PackedIntPair.getX(intOffset);
      float y = Float.intBitsToFloat((int)(offset & 4294967295L)) + PackedIntPair.getY(intOffset);
      long xBits = (long)Float.floatToRawIntBits(x);
      long yBits = (long)Float.floatToRawIntBits(y);
      return 0L | xBits << 32 | yBits & 4294967295L;
   }

   public static final long roundOffset(long offset) {
      int x = Math.round(Float.intBitsToFloat((int)(offset >> 32)));
      long y = Math.round(Float.intBitsToFloat((int)(offset & 4294967295L)));
      // Each half is rounded to the nearest int, so the result is an integer pair, not float bits.
      return 0L | (long)x << 32 | y & 4294967295L;
   }
}
