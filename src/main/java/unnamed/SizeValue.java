/*
 * Wraps a long tag naming one of three size unit types: Unspecified, Sp and Em. Static helpers
 * take the raw long, and the instance equals, hashCode and toString forward to them. packValue
 * returns its input unchanged, so the constants are the plain values 0, 2^32 and 2^33.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SizeValue {
    public static final long Em = packValue(8589934592L);
    public final long packedValue;
    public static final Companion Companion = new Companion(null);
    public static final long Unspecified = packValue(0);
    public static final long Sp = packValue(4294967296L);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final long getUnspecified() {
            return SizeValue.getUnspecified();
        }

        public final long getSp() {
            return SizeValue.getSp();
        }

        public final long getEm() {
            return SizeValue.getEm();
        }
    }

    public static final long getEm() {
        return Em;
    }

    public static final boolean equals_impl0(long j, long j2) {
        return j == j2;
    }

    public static final long getUnspecified() {
        return Unspecified;
    }

    public static final long getSp() {
        return Sp;
    }

    public static final SizeValue fromRaw(long j) {
        return new SizeValue(j);
    }

    public static long packValue(long rawType) {
        return rawType;
    }

    /**
     * True only for another SizeValue holding the same packed long; equals_impl0 compares two raw
     * longs directly.
     */
    public static boolean equals_impl(long j, Object obj) {
        if (!(obj instanceof SizeValue)) {
            return false;
        }
        SizeValue sizeValue = (SizeValue) obj;
        return j == sizeValue.getPackedValue();
    }

    /**
     * Folds the high 32 bits into the low ones; for example, Sp (2^32) hashes to 1, Em (2^33) to 2
     * and Unspecified to 0.
     */
    public static int hashCode_impl(long j) {
        return (int) (j ^ j >>> 32);
    }

    /**
     * Any value other than the three constants prints as "Invalid".
     */
    public static String toStringImpl(long j) {
        String result;
        if (equals_impl0(j, Unspecified)) {
            result = "Unspecified";
        } else {
            if (equals_impl0(j, Sp)) {
                result = "Sp";
            } else {
                result = equals_impl0(j, Em) ? "Em" : "Invalid";
            }
        }

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(this.packedValue, obj);
    }

    public final long getPackedValue() {
        return this.packedValue;
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.packedValue);
    }

    private SizeValue(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public String toString() {
        return toStringImpl(this.packedValue);
    }
}
