/*
 * A ShapeLayer drawable that draws its shape with a rectangle cut out of it. The rectangle lives
 * in ClipRectState; setBounds edits it in place and invalidates only when an edge changes. Every
 * instance comes from createInternal as the ClipRectDrawableV18 subclass, whose drawShape clips
 * out the rectangle whenever it is non-empty.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ClipRectDrawable extends ShapeLayer {
    /**
     * Holds the cut-out rectangle; drawables made from the same state see the same RectF.
     */
    public ClipRectDrawable.ClipRectState state;

    public static ClipRectDrawable createFromState(ClipRectDrawable.ClipRectState state) {
        return createInternal(state);
    }

    private static ClipRectDrawable createInternal(ClipRectDrawable.ClipRectState state) {
        return new ClipRectDrawable.ClipRectDrawableV18(state);
    }

    public static ClipRectDrawable createDefault(ShapeAppearanceModel appearance) {
        if (appearance == null) {
            // A null appearance falls back to a default model; the bounds start as an empty RectF,
            // so nothing is cut out.
            appearance = new ShapeAppearanceModel();
        }

        return createInternal(new ClipRectDrawable.ClipRectState(appearance, new RectF()));
    }

    @Override
    public Drawable mutate() {
        // The copied state still refers to the same RectF, so bounds changes reach every drawable
        // that shared the old state.
        this.state = new ClipRectDrawable.ClipRectState(this.state);
        return this;
    }

    /**
     * An empty rectangle (zero or negative width or height, e.g. after clearBounds) means no
     * cut-out.
     */
    public boolean hasBounds() {
        return !ClipRectState.getBounds(this.state).isEmpty();
    }

    public void clearBounds() {
        this.setBounds(0.0F, 0.0F, 0.0F, 0.0F);
    }

    public void setBounds(float left, float top, float right, float bottom) {
        // Comparing edge by edge first avoids a redraw when the same bounds are set again.
        if (left != ClipRectState.getBounds(this.state).left
                || top != ClipRectState.getBounds(this.state).top
                || right != ClipRectState.getBounds(this.state).right
                || bottom != ClipRectState.getBounds(this.state).bottom) {
            ClipRectState.getBounds(this.state).set(left, top, right, bottom);
            this.invalidateSelf();
        }

    }

    public void setBoundsRect(RectF rect) {
        this.setBounds(rect.left, rect.top, rect.right, rect.bottom);
    }

    private ClipRectDrawable(ClipRectDrawable.ClipRectState state) {
        super(state);
        this.state = state;
    }

    public static final class ClipRectState extends ShapeLayer.LayerState {
        public final RectF bounds;

        public static RectF getBounds(ClipRectDrawable.ClipRectState state) {
            return state.bounds;
        }

        @Override
        public Drawable newDrawable() {
            // The new drawable shares this state, including its bounds rectangle.
            ShapeLayer drawable = ClipRectDrawable.createFromState(this);
            drawable.invalidateSelf();
            return drawable;
        }

        private ClipRectState(ShapeAppearanceModel appearance, RectF bounds) {
            super(appearance, null);
            this.bounds = bounds;
        }

        private ClipRectState(ClipRectDrawable.ClipRectState other) {
            super(other);
            // Copies the reference, not the rectangle itself.
            this.bounds = other.bounds;
        }
    }

    @TargetApi(18)
    public static final class ClipRectDrawableV18 extends ClipRectDrawable {
        public ClipRectDrawableV18(ClipRectDrawable.ClipRectState state) {
            super(state);
        }

        // Draws the shape with the bounds rectangle cut out of it.
        @Override
        public void drawShape(Canvas canvas) {
            if (ClipRectState.getBounds(this.state).isEmpty()) {
                super.drawShape(canvas);
            } else {
                // save and restore keep the clip to this draw, so later drawing on the same canvas
                // isn't clipped.
                canvas.save();
                // API 26 and above use clipOutRect; older releases get the same cut-out from
                // clipRect with Region.Op.DIFFERENCE.
                if (Build.VERSION.SDK_INT >= 26) {
                    CanvasCompat.clipOutRect(
                            canvas, ClipRectState.getBounds(this.state)
                    );
                } else {
                    canvas.clipRect(ClipRectState.getBounds(this.state), Region.Op.DIFFERENCE);
                }

                super.drawShape(canvas);
                canvas.restore();
            }
        }
    }
}
