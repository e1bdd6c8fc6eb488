package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Packs two ints, first and second, into a single long. */
public final class PackedIntPair2 {
  public static final PackedIntPair2.Companion Companion = new PackedIntPair2.Companion((DefaultConstructorMarker) null);
  public static final long ZERO = packRaw(0L);
  public static final long MAX_VALUE = packRaw(9223372034707292159L);

  public final long packedValue;

  private PackedIntPair2(long packedValue) {
    this.packedValue = packedValue;
  }

  public static final PackedIntPair2 fromPacked(long packedValue) {
      return new PackedIntPair2(packedValue);
  }

  public final long getPacked() {
      return packedValue;
  }

  public static long packRaw(long packedValue) { return packedValue; }

  @Override
  public String toString() {
      return toStringImpl(packedValue);
  }

  @Override
  public int hashCode() {
      return hashCodeImpl(packedValue);
  }

  @Override
  public boolean equals(Object other) {
      return equalsImpl(packedValue, other);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
        this();
    }

    private Companion() {}

    public final long getMaxValue() {
        return PackedIntPair2.getMaxValue();
    }

    public final long getZero() {
        return PackedIntPair2.getZero();
    }
  }

  /** Returns the first int value. */

  public static final int getFirst(long value) {
    return (int) ((value >> 32) & 4294967295L);
  }

  /** Returns the second int value. */

  public static final int getSecond(long value) {
    return (int) (value & 4294967295L);
  }

  /**
   * Returns a new [Long] with the packed values of [first] in the upper 32 bits, and [second] in
   * the lower 32 bits.
   */
  public static final long of(long arg, int first, int second) {
    return packRaw((((long)first) << 32) | (((long) second) & 0xffffffffL));
  }

  public static long copyWith(long value, int first, int second, int mask, Object handler) {
      // bit 1 keeps the current first value, bit 2 the current second value
      return PackedIntPair2.of(value, (mask & 1) != 0 ? (int) (value >> 32) : first,
              (mask & 2) != 0 ? (int) (0xFFFFFFFFL & value) : second);
  }

  public static boolean equalsImpl(long value, Object other) {
    if (!(other instanceof PackedIntPair2)) {
      return false;
    }

    long otherPacked = ((PackedIntPair2) other).getPacked();

    return value == otherPacked;
  }

  public static int hashCodeImpl(long value) {
    return Long.hashCode(value);
  }

  public static String toStringImpl(long value) {
    int first = getFirst(value);
    int second = getSecond(value);
    return "(" + first + ", " + second + ")";
  }

  public static final boolean isSame(long value, long other) {
      return value == other;
  }

  public static final long minus(long value, long other) {
    return packRaw((((long) ((int) (value >> 32) - (int) (other >> 32))) << 32) | (((long) ((int) (value & 0xFFFFFFFFL) - (int) (other & 0xFFFFFFFFL))) & 0xFFFFFFFFL));
  }

  public static final long plus(long value, long other) {
    return packRaw((((long) ((int) (value >> 32) + (int) (other >> 32))) << 32) | (((long) ((int) (value & 0xFFFFFFFFL) + (int) (other & 0xFFFFFFFFL))) & 0xFFFFFFFFL));
  }

  /**
   * Represents a value where both the high and low 32-bit segments are 0.
   */
  public static final long getZero() {
    return ZERO;
  }

  /**
   * Represents a value where both the high and low 32-bit segments are 2^31 - 1.
   */
  public static final long getMaxValue() {
    return MAX_VALUE;
  }
}
