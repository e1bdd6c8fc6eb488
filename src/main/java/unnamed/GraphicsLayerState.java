/*
 * Mutable snapshot of nine graphics-layer transform values: scale, translation, three rotations,
 * camera distance and transform origin. One copyFrom overload fills it from a
 * ReusableGraphicsLayerScope, the other from another snapshot, and hasSameValuesAs compares two
 * snapshots field by field. A caller can therefore capture values, keep a copy and later test
 * whether anything differs.
 */
package unnamed;

import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOrigin;

public final class GraphicsLayerState {

    /**
     * Scale defaults to 1, the identity; translations and rotations default to 0.
     */
    public float scaleX = 1.0f;

    public float scaleY = 1.0f;

    public float translationX;

    public float translationY;

    public float rotationX;

    public float rotationY;

    public float rotationZ;

    /**
     * Defaults to 8.0f.
     */
    public float cameraDistance = 8.0f;

    /**
     * A packed long rather than an object, so it is compared through TransformOrigin instead of
     * with equals.
     */
    public long transformOrigin;

    public GraphicsLayerState() {
        this.transformOrigin = TransformOrigin.Companion.a();
    }

    /**
     * Copies every field, so after this call hasSameValuesAs(other) is true unless a float field
     * holds NaN.
     */
    public final void copyFrom(GraphicsLayerState other) {
        this.scaleX = other.scaleX;
        this.scaleY = other.scaleY;
        this.translationX = other.translationX;
        this.translationY = other.translationY;
        this.rotationX = other.rotationX;
        this.rotationY = other.rotationY;
        this.rotationZ = other.rotationZ;
        this.cameraDistance = other.cameraDistance;
        this.transformOrigin = other.transformOrigin;
    }

    public final boolean hasSameValuesAs(GraphicsLayerState other) {
        // Plain == on floats means NaN never matches itself and -0.0f matches 0.0f, so a snapshot
        // containing NaN always reports a difference.
        return this.scaleX == other.scaleX && this.scaleY == other.scaleY && this.translationX == other.translationX && this.translationY == other.translationY && this.rotationX == other.rotationX && this.rotationY == other.rotationY && this.rotationZ == other.rotationZ && this.cameraDistance == other.cameraDistance && TransformOrigin.e(this.transformOrigin, other.transformOrigin);
    }

    public final void copyFrom(ReusableGraphicsLayerScope scope) {
        this.scaleX = scope.getScaleX();
        this.scaleY = scope.getScaleY();
        this.translationX = scope.getTranslationX();
        this.translationY = scope.getTranslationY();
        this.rotationX = scope.getRotationX();
        this.rotationY = scope.getRotationY();
        this.rotationZ = scope.getRotationZ();
        this.cameraDistance = scope.getCameraDistance();
        this.transformOrigin = scope.S0();
    }
}
