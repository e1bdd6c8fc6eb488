package unnamed;

public final class GraphicsLayerState {

    /**
     * Scale defaults to 1, meaning unscaled. Translation and rotation default to 0.
     */
    public float scaleX = 1.0f;

    public float scaleY = 1.0f;

    public float translationX;

    public float translationY;

    public float rotationX;

    public float rotationY;

    public float rotationZ;

    public float cameraDistance = 8.0f;

    public long transformOrigin;

    public GraphicsLayerState() {
        this.transformOrigin = androidx.compose.ui.graphics.f.b.a();
    }

    /**
     * A new field must be added here, in the other copyFrom, and in hasSameValuesAs.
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
        // Floats use exact ==. A NaN field never matches, not even against itself, while -0.0
        // equals 0.0.
        return this.scaleX == other.scaleX && this.scaleY == other.scaleY && this.translationX == other.translationX && this.translationY == other.translationY && this.rotationX == other.rotationX && this.rotationY == other.rotationY && this.rotationZ == other.rotationZ && this.cameraDistance == other.cameraDistance && androidx.compose.ui.graphics.f.e(this.transformOrigin, other.transformOrigin);
    }

    public final void copyFrom(androidx.compose.ui.graphics.c scope) {
        this.scaleX = scope.o();
        this.scaleY = scope.H();
        this.translationX = scope.D();
        this.translationY = scope.z();
        this.rotationX = scope.F();
        this.rotationY = scope.v();
        this.rotationZ = scope.x();
        this.cameraDistance = scope.C();
        this.transformOrigin = scope.S0();
    }
}
