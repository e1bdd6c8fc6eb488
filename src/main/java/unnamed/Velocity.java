package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A two dimensional velocity in pixels per second, packed into a single long.
 */
public final class Velocity {
    public final long packedValue;

    public static final Validator Companion = new Validator(null);
    /**
     * A velocity with a zero pixels per second x and y component.
     */
    public static final long Zero = fromRaw(0L);

    public static final long getZero() {
        return Zero;
    }

    /**
     * Wraps a packed velocity value.
     */
    public static final Velocity fromPacked(long packedValue) {
        return new Velocity(packedValue);
    }

    /**
     * The x component of the velocity in pixels per second.
     */
    public static final float getX(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    /**
     * The y component of the velocity in pixels per second.
     */
    public static final float getY(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
    }

    public static long fromRaw(long packedValue) {
        return packedValue;
    }

    /**
     * Packs the given x and y components in pixels per second.
     */
    public static final long pack(long packedValue, float x, float y) {
        return fromRaw(
                (long) Float.floatToRawIntBits(x) << 32 |
                        Float.floatToRawIntBits(y) & 0xffffffffL
        );
    }

    public static long packWithDefaults(long packedValue, float x, float y, int defaultMask, Object marker) {
        if ((defaultMask & 1) != 0) {
            x = Float.intBitsToFloat((int) (packedValue >> 32));
        }

        if ((defaultMask & 2) != 0) {
            y = Float.intBitsToFloat((int) (packedValue & 4294967295L));
        }

        return pack(packedValue, x, y);
    }

    @Override
    public String toString() {
        return describe(packedValue);
    }

    public static String describe(long packedValue) {
        return "(" + getX(packedValue) + ", " + getY(packedValue) + ") px/sec";
    }

    @Override
    public int hashCode() {
        return hashOf(packedValue);
    }

    public static int hashOf(long packedValue) {
        return (int) (packedValue ^ packedValue >>> 32);
    }

    @Override
    public boolean equals(Object other) {
        return equalsPacked(packedValue, other);
    }

    public static boolean equalsPacked(long packedValue, Object other) {
        if (!(other instanceof Velocity)) {
            return false;
        } else {
            long otherValue = ((Velocity) other).getPackedValue();
            return packedValue == otherValue;
        }
    }

    public static final boolean areEqual(long packedValue, long other) {
        return packedValue == other;
    }

    public final long getPackedValue() {
        return packedValue;
    }

    /**
     * Adds two velocities.
     */
    public static final long plus(long v1, long v2) {
        return pack(v1, getX(v1) + getX(v2), getY(v1) + getY(v2));
    }

    /**
     * Subtracts two velocities.
     */
    public static final long minus(long v1, long v2) {
        return pack(v1, getX(v1) - getX(v2), getY(v1) - getY(v2));
    }

    /**
     * Multiplies the [Velocity] and a scalar [operand].
     */
    public static final long times(long vect, float operand) {
        return pack(vect, getX(vect) * operand, getY(vect) * operand);
    }

    private Velocity(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final class Validator {
        public Validator(DefaultConstructorMarker marker) {
            this();
        }

        public final long getZero() {
            return Velocity.getZero();
        }

        private Validator() {
        }
    }
}
