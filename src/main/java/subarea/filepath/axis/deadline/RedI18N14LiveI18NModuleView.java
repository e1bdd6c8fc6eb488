/*
 * A single-line TextView that scrolls its text as an endless marquee without needing real focus.
 * The constructor posts the marquee setup to run after construction returns, and isFocused always
 * answers true. The two focus callbacks pass only gains of focus on to TextView, so focus moving
 * elsewhere does not stop the scrolling through them.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class RedI18N14LiveI18NModuleView extends android.widget.TextView {
    public RedI18N14LiveI18NModuleView(Context context) {
        this(context, null);
    }

    public RedI18N14LiveI18NModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedI18N14LiveI18NModuleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // post queues the Runnable on the view's message queue, so these settings are applied
        // after the constructor and any XML attributes it read, not inside it.
        post(new Runnable() {
            public transient char marker;
            public transient long postTime;

            public long elapsed() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public float progress(long time) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                setFocusable(true);
                setFocusableInTouchMode(true);
                setSingleLine();
                setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // A repeat limit of -1 makes the marquee repeat without end.
                setMarqueeRepeatLimit(-1);
            }
        });
    }

    public transient long duration;
    public transient char flag;
    public transient float scale;

    public long getMarqueeDelay() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public long measureChar(char ch) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public void updateRange(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * TextView runs a marquee only while the view reports focus or selection, so a constant true
     * lets the text scroll even when another view holds focus.
     */
    @Override
    public boolean isFocused() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return true;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A loss of focus is not passed to TextView, whose own handling would stop the marquee;
        // only a gain goes through.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The same rule applies to window focus: losing it, for example behind a dialog, never
        // reaches TextView's handling, so the marquee is not stopped through this path.
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }
}
