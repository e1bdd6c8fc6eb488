/*
 * Wraps a single float multiplier in the pattern of a Kotlin inline value class: static helpers
 * work on the raw float, and an object exists only when box is called. None is zero. Equality uses
 * Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, which matches the hash taken from
 * floatToIntBits.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Inline float value holding a baseline shift multiplier.
 */
public final class FloatMultiplier {
   public static final FloatMultiplier.Companion Companion = new FloatMultiplier.Companion(null);
   public static final float None;
   public final float multiplier;

   static {
      createFloat(0.5F);
      createFloat(-0.5F);
      None = createFloat(0.0F);
   }

   private FloatMultiplier(float multiplier) {
      this.multiplier = multiplier;
   }

   public static final float getNone() {
      return None;
   }

   public static final FloatMultiplier box(float value) {
      return new FloatMultiplier(value);
   }

   public static float createFloat(float value) {
      return value;
   }

   public static boolean equalsImpl(float value, Object other) {
      if (!(other instanceof FloatMultiplier)) {
         return false;
      }
      // Example: equalsImpl(0.0f, box(-0.0f)) returns false, because Float.compare orders -0.0
      // below 0.0.
      return Float.compare(value, ((FloatMultiplier) other).getMultiplier()) == 0;
   }

   public static final boolean valuesEqual(float first, float second) {
      return Float.compare(first, second) == 0;
   }

   public static int hashCodeImpl(float value) {
      // floatToIntBits maps every NaN to one bit pattern, so values that Float.compare reports as
      // equal also hash the same.
      return Float.floatToIntBits(value);
   }

   public static String toStringImpl(float value) {
      // Example: a value of 0.5 gives "BaselineShift(multiplier=0.5)".
      return "BaselineShift(multiplier=" + value + ")";
   }

   @Override
   public String toString() {
      return toStringImpl(this.multiplier);
   }

   @Override
   public boolean equals(Object other) {
      return equalsImpl(this.multiplier, other);
   }

   public final float getMultiplier() {
      return this.multiplier;
   }

   @Override
   public int hashCode() {
      return hashCodeImpl(this.multiplier);
   }

   public static final class Companion {
      public final float getZero() {
         return FloatMultiplier.getNone();
      }

      private Companion() {}

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
