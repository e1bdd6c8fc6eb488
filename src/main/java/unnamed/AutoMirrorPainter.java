package unnamed;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.graphics.ColorFilter;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Draws a vector painter and mirrors it horizontally in right-to-left layouts when auto-mirroring
 * is on. Size and the mirror flag are observable state.
 */
public final class AutoMirrorPainter extends hk3 {
    public ColorFilter colorFilter;
    public final MutableState sizeState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(os4.c(os4.b.b()), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState autoMirrorState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final lp5 painter;
    public final MutableIntState frameState;
    public float alpha;
    public int lastFrame;

    public AutoMirrorPainter() {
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
        // Returning true means alpha is applied in onDraw instead of by the caller.
        this.alpha = alpha;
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
        return ((os4) this.sizeState.getValue()).m();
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
        this.painter.n(colorFilter);
    }

    public final void setName(String name) {
        this.painter.p(name);
    }

    public final void setSize(long size) {
        this.sizeState.setValue(os4.c(size));
    }

    public final void setPainterSize(long size) {
        this.painter.q(size);
    }

    @Override
    public void onDraw(tv0 drawScope) {
        ColorFilter colorFilter = this.colorFilter;
        lp5 painter = this.painter;
        // An explicit colorFilter takes precedence; otherwise the vector's own filter is used.
        if (colorFilter == null) {
            colorFilter = painter.k();
        }
        if (isAutoMirror() && drawScope.getLayoutDirection() == androidx.compose.ui.unit.LayoutDirection.Rtl) {
            long size = drawScope.d1();
            lv0 drawState = drawScope.M0();
            long savedAlpha = drawState.e();
            drawState.f().j();
            try {
                // Mirror horizontally for right-to-left layouts
                drawState.a().e(-1.0F, 1.0F, size);
                painter.i(drawScope, this.alpha, colorFilter);
            } finally {
                // Restores the draw state captured before the transform, even if drawing throws.
                fn.p(drawState, savedAlpha);
            }
        } else {
            painter.i(drawScope, this.alpha, colorFilter);
        }
        // Records the frame that was drawn so the next invalidation can advance the counter.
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
            // The frame is bumped only once per drawn frame, so repeated invalidations before the
            // next draw collapse into one. lastFrame starts at -1, so nothing is bumped before the
            // first draw.
            if (AutoMirrorPainter.accessLastFrame(sp) == AutoMirrorPainter.accessFrameCount(sp)) {
                AutoMirrorPainter.accessSetFrame(sp, AutoMirrorPainter.accessFrameCount(sp) + 1);
            }
        }
    }

    public AutoMirrorPainter(qm1 root) {
        lp5 vector = new lp5(root);
        vector.o(new FrameInvalidation());
        this.painter = vector;
        this.frameState = SnapshotIntStateKt.mutableIntStateOf(0);
        this.alpha = 1.0F;
        this.lastFrame = -1;
    }

    /**
     * Bit 0 of defaultMask substitutes a new qm1 root; marker is ignored.
     */
    public AutoMirrorPainter(qm1 root, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? new qm1() : root);
    }
}
