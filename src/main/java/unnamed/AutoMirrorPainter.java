/*
 * Compose Painter that draws a VectorComponent at a stored intrinsic size, and flips it
 * horizontally when auto-mirroring is on and the layout direction is Rtl. Size and the mirror flag
 * are snapshot state. A color filter set through applyColorFilter wins over the vector's intrinsic
 * one. The vector's invalidate callback and onDraw share frameState and lastFrame: each draw
 * records the count it saw, and an invalidation bumps the count only while it still matches, so
 * several invalidations between two draws add just one.
 */
package unnamed;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.graphics.ColorFilter;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.VectorComponent;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;

public final class AutoMirrorPainter extends Painter {
    /**
     * Set by applyColorFilter; when null, onDraw falls back to the vector's intrinsic filter.
     */
    public ColorFilter colorFilter;
    public final MutableState sizeState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Size.c(Size.Companion.b()), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState autoMirrorState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final VectorComponent painter;
    /**
     * Counter written only by FrameInvalidation; starts at 0.
     */
    public final MutableIntState frameState;
    public float alpha;
    /**
     * Frame count read by the last onDraw. It is -1 before any draw, so an invalidation that
     * arrives first sees -1 != 0 and does not bump the counter.
     */
    public int lastFrame;

    public AutoMirrorPainter() {
        // Mask 1 sets bit 0, so the null root is replaced by a fresh GroupComponent.
        this(null, 1, null);
    }

    public static final int accessLastFrame(AutoMirrorPainter sp) {
        return sp.lastFrame;
    }

    public static final int accessFrameCount(AutoMirrorPainter sp) {
        return sp.frameCount();
    }

    public static final void accessSetFrame(AutoMirrorPainter sp, int frame) {
        sp.setFrame(frame);
    }

    private final int frameCount() {
        return this.frameState.getIntValue();
    }

    private final void setFrame(int frame) {
        this.frameState.setIntValue(frame);
    }

    @Override
    public boolean applyAlpha(float alpha) {
        this.alpha = alpha;
        // Returning true tells Painter that alpha is handled here, by passing it to painter.draw,
        // rather than by the caller.
        return true;
    }

    @Override
    public boolean applyColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    public final boolean isAutoMirror() {
        return (Boolean) this.autoMirrorState.getValue();
    }

    public final long getSize() {
        return ((Size) this.sizeState.getValue()).m();
    }

    public final void setAutoMirror(boolean autoMirror) {
        Boolean value = autoMirror;
        this.autoMirrorState.setValue(value);
    }

    @Override
    public long getIntrinsicSize_NH_jbRc() {
        return getSize();
    }

    public final void setPainterColorFilter(ColorFilter colorFilter) {
        this.painter.setIntrinsicColorFilter$ui_release(colorFilter);
    }

    public final void setName(String name) {
        this.painter.setName(name);
    }

    public final void setSize(long size) {
        this.sizeState.setValue(Size.c(size));
    }

    public final void setPainterSize(long size) {
        // Sizes the vector itself; setSize changes only the reported intrinsic size, so callers
        // set the two independently.
        this.painter.q(size);
    }

    @Override
    public void onDraw(DrawScope drawScope) {
        ColorFilter colorFilter = this.colorFilter;
        VectorComponent painter = this.painter;
        if (colorFilter == null) {
            colorFilter = painter.getIntrinsicColorFilter$ui_release();
        }
        if (isAutoMirror() && drawScope.getLayoutDirection() == androidx.compose.ui.unit.LayoutDirection.Rtl) {
            long size = drawScope.d1();
            DrawContext drawState = drawScope.getDrawContext();
            // The value from drawState.e() is read before the transform so the finally block can
            // hand it back.
            long savedAlpha = drawState.e();
            drawState.getCanvas().save();
            try {
                // Mirror horizontally for right-to-left layouts
                drawState.getTransform().e(-1.0F, 1.0F, size);
                painter.draw(drawScope, this.alpha, colorFilter);
            } finally {
                // Runs even if painter.draw throws, passing drawState and the value saved before
                // the flip to fn.p.
                fn.p(drawState, savedAlpha);
            }
        } else {
            painter.draw(drawScope, this.alpha, colorFilter);
        }
        // Reading frameState here records which count this draw corresponds to; FrameInvalidation
        // compares against it.
        this.lastFrame = frameCount();
    }

    final class FrameInvalidation extends Lambda implements Function0 {
        FrameInvalidation() {
            super(0);
        }

        @Override
        public Object invoke() {
            onInvalidate();
            return Unit.INSTANCE;
        }

        public final void onInvalidate() {
            AutoMirrorPainter sp = AutoMirrorPainter.this;
            // Example: after a draw lastFrame is 0 and the count is 0, so the first invalidation
            // sets the count to 1; a second one before the next draw sees 0 != 1 and is dropped.
            if (AutoMirrorPainter.accessLastFrame(sp) == AutoMirrorPainter.accessFrameCount(sp)) {
                AutoMirrorPainter.accessSetFrame(sp, AutoMirrorPainter.accessFrameCount(sp) + 1);
            }
        }
    }

    public AutoMirrorPainter(GroupComponent root) {
        VectorComponent vector = new VectorComponent(root);
        vector.setInvalidateCallback$ui_release(new FrameInvalidation());
        this.painter = vector;
        this.frameState = SnapshotIntStateKt.mutableIntStateOf(0);
        this.alpha = 1.0F;
        this.lastFrame = -1;
    }

    /**
     * Bit 0 of defaultMask substitutes a new GroupComponent root; marker is ignored.
     */
    public AutoMirrorPainter(GroupComponent root, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? new GroupComponent() : root);
    }
}
