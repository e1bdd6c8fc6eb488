/*
 * A LinearLayout that, when inflated from XML, reads a pixel stroke width and a border on/off flag
 * from the Qlayout styleable into two public fields. Drawing is left entirely to LinearLayout, so
 * those fields are only set during construction.
 */
package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.jvm.internal.Intrinsics;
import org.nown.ciefq.R;

public class BorderedLinearLayout extends LinearLayout {


    /**
     * Pixel size read from attribute index 2; stays 0 when no attributes are supplied or the
     * attribute is absent.
     */
    public int strokeWidth;
    public boolean borderEnabled;

    public BorderedLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Qlayout, defStyleAttr, 0);
            if (ta != null) {
                // Indices 0–2 are positions in R.styleable.Qlayout, so the array order must match
                // these reads.
                strokeWidth = ta.getDimensionPixelSize(2, strokeWidth);
                ta.getColor(0, android.R.color.transparent);
                borderEnabled = ta.getBoolean(1, borderEnabled);
                // A TypedArray must be recycled after its last read, so any new attribute reads
                // belong above this call.
                ta.recycle();
            }
        }
    }

    public BorderedLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public BorderedLinearLayout(@NonNull Context context) {
        // With null attributes the styled block is skipped, so strokeWidth stays 0 and
        // borderEnabled stays false.
        this(context, null, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

    }
}
