package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A FrameLayout that the layouts and bindings name (frame/fl ids); subclasses inflate their content into it. */
public class PgcSizeAlignedFlowLayoutLayout extends FrameLayout {

    public PgcSizeAlignedFlowLayoutLayout(Context context) {
        super(context);
    }

    public PgcSizeAlignedFlowLayoutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PgcSizeAlignedFlowLayoutLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The defaults form of the constructor: bit 2 of mask leaves defStyleAttr at 0, bit 1 leaves attrs null. */
    public PgcSizeAlignedFlowLayoutLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
