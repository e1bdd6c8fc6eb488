/*
 * Immutable stroke description holding a width, a miter limit, cap and join codes, and an optional
 * path effect, with value-style equals, hashCode and toString. The public mask constructor swaps
 * in defaults for flagged arguments, then reaches the private constructor that sets the fields
 * through the marker overload. Cap and join are int codes that CapStyle and JoinStyle compare,
 * hash and print.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StrokeStyle extends PaintStyle {
    public static final Companion Companion = new Companion(null);
    /**
     * Computed once at class load; the mask constructor uses these defaults when bit 4 or bit 8 is
     * set.
     */
    public static final int DEFAULT_CAP = CapStyle.Companion.getDefaultCap();
    public static final int DEFAULT_JOIN = JoinStyle.Companion.getDefaultJoin();
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;
    public final PathEffectStyle pathEffect;

    /**
     * Only forwards to the private constructor; the trailing marker parameter keeps its signature
     * apart from that one.
     */
    public StrokeStyle(float width, float miter, int cap, int join, PathEffectStyle pathEffect, DefaultConstructorMarker marker) {
        this(width, miter, cap, join, pathEffect);
    }

    public final int getCap() {
        return this.cap;
    }

    public final int getJoin() {
        return this.join;
    }

    public final float getMiter() {
        return this.miter;
    }

    public final PathEffectStyle getPathEffect() {
        return this.pathEffect;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StrokeStyle)) {
            return false;
        }
        StrokeStyle stroke = (StrokeStyle) other;
        // Width and miter compare with ==, so a NaN in either makes two distinct instances
        // unequal; cap and join go through isSame, and the path effect uses null-safe equality.
        if (this.width == stroke.width && this.miter == stroke.miter) {
            if (!CapStyle.isSame(this.cap, stroke.cap)) {
                return false;
            }
            if (!JoinStyle.isSame(this.join, stroke.join)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.pathEffect, stroke.pathEffect)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final float getWidth() {
        return this.width;
    }

    @Override
    public int hashCode() {
        // Starts from the width's bits times 31 and mixes in the miter, then the cap and join
        // hashes with a further times 31 each, and ends with the path effect's hash, or 0 when it
        // is null.
        int result = Float.floatToIntBits(this.width) * 31;
        result = SharedUtils.hashFloat(this.miter, result, 31);
        result = (CapStyle.hashValue(this.cap) + result) * 31;
        result = (JoinStyle.hashValue(this.join) + result) * 31;
        PathEffectStyle pathEffect = this.pathEffect;
        return result + (pathEffect != null ? pathEffect.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Stroke(width=" + this.width + ", miter=" + this.miter + ", cap=" + CapStyle.describe(this.cap) + ", join=" + JoinStyle.describe(this.join) + ", pathEffect=" + this.pathEffect + ")";
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public StrokeStyle(float width, float miter, int cap, int join, PathEffectStyle pathEffect, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 (bits 1 and 2) gives width 0.0 and miter 4.0, while cap, join and
        // path effect are used as passed; mask 0 keeps every argument.
        this((mask & 1) != 0 ? 0.0f : width, (mask & 2) != 0 ? 4.0f : miter, (mask & 4) != 0 ? DEFAULT_CAP : cap,
                (mask & 8) != 0 ? DEFAULT_JOIN : join, (mask & 16) != 0 ? null : pathEffect, null);
    }

    private StrokeStyle(float width, float miter, int cap, int join, PathEffectStyle pathEffect) {
        super(null);
        this.width = width;
        this.miter = miter;
        this.cap = cap;
        this.join = join;
        this.pathEffect = pathEffect;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getDefaultCap() {
            return DEFAULT_CAP;
        }

        private Companion() {
        }
    }
}
