/*
 * Holds immutable left, top, right and bottom insets plus a spacing value, read through getters.
 * Instances come from the public constructor, which forwards all nine floats to the private one;
 * the Companion has no members besides its constructors.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EdgeInsets {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float spacing;

    static {
        new Companion((DefaultConstructorMarker) null);
        float zero = 0;
        new EdgeInsets(Dimens.dp(zero), Dimens.dp(zero), Dimens.dp(zero), Dimens.dp(zero), Dimens.dp(zero), Dimens.dp(zero), Dimens.dp(zero), Dimens.dp(zero), Float.NaN, null);
    }

    /**
     * The marker argument only tells this overload apart from the private constructor and is
     * ignored.
     */
    public EdgeInsets(float f, float f1, float f2, float f3, float f4, float f5, float f6, float f7, float f8, DefaultConstructorMarker defaultConstructorMarker) {
        this(f, f1, f2, f3, f4, f5, f6, f7, f8);
    }

    public final float getBottom() {
        return this.bottom;
    }

    public final float getTop() {
        return this.top;
    }

    public final float getRight() {
        return this.right;
    }

    public final float getLeft() {
        return this.left;
    }

    public final float getSpacing() {
        return this.spacing;
    }

    // Only every second of the first eight values is kept.
    private EdgeInsets(float f, float left, float f1, float top, float f2, float right, float f3, float bottom, float spacing) {
        // For example, arguments (a, 1, b, 2, c, 3, d, 4, 5) give left 1, top 2, right 3, bottom 4
        // and spacing 5.
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.spacing = spacing;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
