/*
 * An immutable value that holds a scale factor, a packed transform origin and a Float animation
 * spec, and defines equality and hashing over all three.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Scale {

    public final float features;
    public final long pos;
    public final FiniteAnimationSpec<Float> position;

    /**
     * Forwards the three values unchanged to the private constructor.
     */
    public Scale(float visibilityChecks, long imageRatios, FiniteAnimationSpec detailedInfo, DefaultConstructorMarker defaultConstructorMarker) {
        this(visibilityChecks, imageRatios, detailedInfo);
    }

    private Scale(float features, long pos, FiniteAnimationSpec<Float> position) {
        this.features = features;
        this.pos = pos;
        this.position = position;
    }

    public final FiniteAnimationSpec<Float> getAnimationSpec() {
        return this.position;
    }

    public final float getScale() {
        return this.features;
    }

    public final long getTransformOrigin() {
        return this.pos;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Scale)) {
            return false;
        }
        Scale scale = (Scale) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // the floatToIntBits used in hashCode, so equal instances hash alike.
        if (Float.compare(this.features, scale.features) != 0) {
            return false;
        }
        if (this.pos != scale.pos) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, scale.position)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes position.hashCode() + (bits(features) * 31 + Long.hashCode(pos)) * 31, with int
        // overflow wrapping; when features and pos are both 0 the result is just
        // position.hashCode().
        return this.position.hashCode() + (((((Float.floatToIntBits(this.features) * 31) + Long.hashCode(this.pos)) * 31)));
    }

    @Override
    public String toString() {
        // The origin is printed as its raw packed long, not as separate coordinates.
        return "Scale(scale=" + this.features + ", transformOrigin=" + "TransformOrigin(packedValue=" + this.pos + ")" + ", animationSpec="
                + this.position + ")";
    }
}
