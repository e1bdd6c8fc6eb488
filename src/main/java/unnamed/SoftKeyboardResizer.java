/*
 * Resizes an activity's content view so it stays above the soft keyboard. attach creates an
 * instance that takes the first child of the activity's content frame, records its height at the
 * first global layout, and then reacts to every layout pass. On each pass it compares the bottom
 * of the visible window frame with the root view's height. If more than a fifth of the root is
 * hidden, the content height is set to that visible bottom; otherwise it goes back to the recorded
 * full height. attach keeps no reference; the instance stays reachable through the registered
 * layout listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class SoftKeyboardResizer {
    public transient char spareChar;
    public transient long spareLong;
    public final View contentView;
    public final FrameLayout.LayoutParams contentParams;
    /**
     * Content height at the first layout, restored when the keyboard goes away.
     */
    public int fullHeight;
    /**
     * Starts at 0, so the first layout pass always runs an adjustment unless the visible bottom is
     * 0.
     */
    public int lastVisibleBottom;
    public boolean firstLayout = true;

    private SoftKeyboardResizer(Activity activity) {
        FrameLayout root = (FrameLayout) activity.findViewById(android.R.id.content);
        // The first child of the content frame is the view that gets resized.
        contentView = root.getChildAt(0);

        Dimens2.observeLayout(contentView, new ViewTreeObserver.OnGlobalLayoutListener() {
            public transient float spareFloat;
            public transient char spareChar;
            public transient long spareLong;

            public float ratio(float first, float second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public long stamp() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public long stamp(long value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void onGlobalLayout() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Only the first pass records the height, before any keyboard has shrunk the
                // content.
                if (firstLayout) {
                    fullHeight = contentView.getHeight();
                    firstLayout = false;
                }
                onLayoutChanged(SoftKeyboardResizer.this);
            }
        });

        // Read only inside adjustContentHeight, which runs from the layout listener.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void onLayoutChanged(SoftKeyboardResizer resizer) {
        resizer.adjustContentHeight();
    }

    private int getVisibleBottom() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

    private void adjustContentHeight() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int visibleBottom = getVisibleBottom();

        // Skipping unchanged values matters because requestLayout sets off another global layout;
        // without this check every pass would request one more.
        if (visibleBottom != lastVisibleBottom) {
            View decor = contentView.getRootView();
            int decorHeight = decor.getHeight();

            // The keyboard counts as shown once it hides more than a fifth of the root view.
            int keyboardThreshold = decorHeight / 5;
            // With a decor height of 2000 the threshold is 400. A visible bottom of 1200 gives
            // 800, so the height becomes 1200; a visible bottom of 1900 gives 100, so fullHeight
            // comes back.
            int keyboardHeight = decorHeight - visibleBottom;

            boolean keyboardVisible = keyboardHeight > keyboardThreshold;

            contentParams.height = keyboardVisible ? visibleBottom : fullHeight;

            contentView.requestLayout();

            lastVisibleBottom = visibleBottom;
        }
    }

    public int sizeFor(long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public static void attach(Activity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        new SoftKeyboardResizer(activity);
    }

    public long tick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }
}
