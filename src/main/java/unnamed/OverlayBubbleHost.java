/*
 * Places SVGA bubble views over a FrameLayout, positioned relative to two reference views.
 * obtainView takes a view from viewPool, or builds one that plays a single loop and carries a
 * BubbleListener. anchorBubble posts a task that reads both views' sizes and window positions,
 * computes margins, adds the bubble and starts it. The listener then posts the bubble's removal
 * when it finishes or pauses.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class OverlayBubbleHost {
    /**
     * The bubble's width and height in pixels, computed once from 120 dp when the class loads.
     */
    public static final int defaultSizePx;

    static {
        defaultSizePx = Dimens2.dpToPx(120.0F);
    }

    public transient long unusedLong;
    public transient int unusedInt;
    public transient float unusedFloat;
    /**
     * The parent layout for the bubbles. anchorBubble returns early when it is null.
     */
    public final FrameLayout container;
    /**
     * A raw list of views that can be reused. obtainView takes from index 0 while holding a lock
     * on the list.
     */
    public final ArrayList viewPool = new ArrayList();

    public OverlayBubbleHost(FrameLayout container) {
        this.container = container;
    }

    /**
     * Returns 1 whatever its arguments.
     */
    public long dummyLong(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int dummyInt() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int dummyIntOf(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * The lock covers only the removal from the pool. Building a new view when the pool is empty
     * happens outside the lock.
     */
    public VSVoiceBusinessUIDataSourceView obtainView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        VSVoiceBusinessUIDataSourceView reused = null;
        synchronized (this.viewPool) {
            if (!this.viewPool.isEmpty()) {
                reused = (VSVoiceBusinessUIDataSourceView) this.viewPool.remove(0);
            }
        }
        if (reused != null) return reused;

        VSVoiceBusinessUIDataSourceView view = new VSVoiceBusinessUIDataSourceView(SnsCapaAlbumExport.requireInstance());
        view.setSource(StringDecoder.decode(""));
        // With a loop count of 1 the animation ends after one pass, and that is when the
        // listener's onFinished posts the removal.
        view.setLoops(1);
        // The listener holds this host and this exact view, so its callbacks remove only this
        // bubble.
        view.setCallback(new BubbleListener(this, view));
        return view;
    }

    /**
     * Places a bubble relative to two views once the container has been laid out.
     *
     * @param anchorView    the first reference view
     * @param containerView the second reference view
     * @param position      0 for one placement, any other value for the other
     */
    public void anchorBubble(View anchorView, View containerView, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this.container == null) return;
        FrameLayout host = this.container;
        // Posting runs the placement in a later message, so sizes and window positions are read
        // after any pending layout.
        host.post(new Runnable() {
            public transient float unusedFloat;
            public transient char unusedChar;
            public transient long unusedLong;

            public float dummyFloat() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public long dummyLong(char value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public void noOp(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                int w1 = anchorView.getWidth();
                int w2 = containerView.getWidth();
                int h1 = anchorView.getHeight();
                int h2 = containerView.getHeight();
                // Placement is skipped only when both widths are zero or below. If one view has a
                // width, the bubble is still placed.
                if (w1 <= 0 && w2 <= 0) return;

                OverlayBubbleHost host2 = OverlayBubbleHost.this;
                SVGAImageView bubble = host2.obtainView();
                int sizePx = defaultSizePx;

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(sizePx, sizePx);

                // All three positions are in window coordinates, so their differences give offsets
                // that do not depend on each view's own parent.
                int[] worldHost = new int[2];
                host2.container.getLocationInWindow(worldHost);
                int[] worldAnchor = new int[2];
                anchorView.getLocationInWindow(worldAnchor);
                int[] worldContainer = new int[2];
                containerView.getLocationInWindow(worldContainer);

                if (position == 0) {
                    // Horizontal: between the two views; vertical: centered on the anchor
                    if (UserBadgeUtils.isRtlLayout()) {
                        int hostW = host2.container.getMeasuredWidth();
                        // Example: anchor x 100, container x 300, w2 200 and size 120 give
                        // (100-300+200+120)/2 = 60, plus 300 = 360. With hostW 1080 the start
                        // margin becomes 720, measured from the right edge.
                        int axis = (((worldAnchor[0] - worldContainer[0]) + w2 + sizePx) / 2) + worldContainer[0];
                        lp.setMarginStart(hostW - axis);
                    } else {
                        // Example: container x 300, anchor x 100, host x 0, w2 200 and size 120
                        // give (300-100+200)/2 = 200, plus 100, minus 60 = 240. Integer division
                        // truncates.
                        lp.setMarginStart(((worldContainer[0] - worldAnchor[0] + w2) / 2) + (worldAnchor[0] - worldHost[0]) - sizePx / 2);
                    }
                    // Example: h1 200 and size 120 give (200-120)/2 = 40, and the anchor's y
                    // offset from the host is added to that.
                    lp.topMargin = ((h1 - sizePx) / 2) + (worldAnchor[1] - worldHost[1]);
                } else {
                    // Horizontal: centered on the container's width; vertical: between the two views
                    if (UserBadgeUtils.isRtlLayout()) {
                        int hostW = host2.container.getMeasuredWidth();
                        // Example: container x 300, w2 200 and size 120 give 300 + 160 = 460. With
                        // hostW 1080 the start margin is 620.
                        int pivot = worldContainer[0] + (w2 + sizePx) / 2;
                        lp.setMarginStart(hostW - pivot);
                    } else {
                        // Example: anchor x 100, host x 0, w2 200 and size 120 give 100 + 40 =
                        // 140.
                        lp.setMarginStart(((worldAnchor[0] - worldHost[0]) + ((w2 - sizePx) / 2)));
                    }
                    int offY = worldAnchor[1] - worldHost[1];
                    // Example: anchor y 100, host y 0, container y 500, h2 100 and size 120 give
                    // 100 + (500-100+100-120)/2 = 290.
                    lp.topMargin = offY + ((worldContainer[1] - worldAnchor[1] + h2 - sizePx) / 2);
                }

                host2.container.addView(bubble, lp);
                // Started only after addView. The listener's callbacks then post the bubble's
                // removal.
                bubble.startAnimation();
            }
        });
    }
}
