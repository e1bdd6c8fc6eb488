/*
 * Positions the tip bubble and its arrow over a chosen list cell once the bubble has been
 * measured. On the first global layout with a measured width, it unregisters itself and finds the
 * cell's horizontal center in the recycler's parent coordinates. It mirrors that center against
 * the control layout's width in right-to-left layouts. Then it sets the bubble's start margin so
 * the bubble is centered there, clamped at 0, and offsets the arrow to point at the same spot.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class TriangleAlignListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final LinearLayout layout;
        public final RushingDialogFragment fragment;
        public final View anchorView;

        public TriangleAlignListener(LinearLayout layout, RushingDialogFragment fragment,
                                     View anchorView) {
            this.layout = layout;
            this.fragment = fragment;
            this.anchorView = anchorView;
        }

        @Override
        public void onGlobalLayout() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Layout passes before the bubble has a width are ignored, and the listener stays
            // registered for the next pass.
            if (this.layout.getMeasuredWidth() <= 0) {
                return;
            }
            // Unregistered from the bottom layout's observer, the view showTips registered it on,
            // before any margins change.
            ViewTreeObserver observer = fragment.peekBottomLayout(fragment).getViewTreeObserver();
            if (observer != null) {
                observer.removeOnGlobalLayoutListener(this);
            }

            ViewGroup.LayoutParams layoutParams = this.layout.getLayoutParams();
            ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) layoutParams
                : null;

            // Without margin params the bubble cannot be moved, so nothing is adjusted.
            if (params == null) {
                return;
            }

            // Example: recycler left 20 plus padding 10 gives 30. A cell with left 100 and padding
            // 0 gives 130, and a cell width of 60 puts the target at 160. In RTL with a control
            // width of 400, the target becomes 240.
            int positionCenter = fragment.peekRecyclerView(fragment).getLeft() +
                    fragment.peekRecyclerView(fragment).getPaddingLeft();
            int offsetX = positionCenter + anchorView.getLeft() + anchorView.getPaddingLeft();
            int targetPosition = offsetX + (anchorView.getMeasuredWidth() / 2);

            // mirror the anchor position for right-to-left layouts
            if (UserBadgeUtils.isRtlLayout()) {
                targetPosition = fragment.peekControlLayout(fragment).getMeasuredWidth() - targetPosition;
            }

            // Centers the bubble on the target. A width of 200 at target 160 gives a start margin
            // of 60.
            int marginStart = targetPosition - (this.layout.getMeasuredWidth() / 2);
            params.setMarginStart(marginStart);

            // Clamped so the bubble never starts before its container. For example, target 80 and
            // width 200 give -20, which becomes 0.
            if (params.getMarginStart() < 0) {
                params.setMarginStart(0);
            }
            this.layout.setLayoutParams(params);

            ViewGroup.LayoutParams decoratorParams = fragment.peekTriangleImage(fragment).getLayoutParams();

            ViewGroup.MarginLayoutParams layoutParams1 = decoratorParams instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) decoratorParams
                : null;
            if (layoutParams1 != null) {
                // Uses the clamped margin, so the arrow still points at the target after clamping.
                // At target 80 with margin 0, the arrow starts at 80 minus half the triangle
                // width.
                int arrowMarginStart = (targetPosition - params.getMarginStart()) - (Dimens2.triangleWidth / 2);
                layoutParams1.setMarginStart(arrowMarginStart);
                fragment.peekTriangleImage(fragment).setLayoutParams(layoutParams1);
            }
        }
}
