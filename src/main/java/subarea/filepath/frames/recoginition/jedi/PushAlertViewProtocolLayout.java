/*
 * Lays children out in rows from the start edge, wrapping to a new row when the next child would
 * cross the end padding. onMeasure and onLayout repeat the same wrap walk: measure uses it to find
 * the total height, and layout uses it to place each child. GONE children are skipped in both.
 * horizontalSpacing separates children within a row and verticalSpacing separates rows. The
 * AppConfig flag chooses whether x positions are mirrored against the measured width.
 */
package subarea.filepath.frames.recoginition.jedi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.AppConfig;
import unnamed.DensityKt;

public class PushAlertViewProtocolLayout extends ViewGroup {
    public transient float spareFloat;
    public transient char spareChar;
    public transient long spareLong;
    /**
     * Pixel gaps, set from 30 dp between rows and 20 dp between children in a row.
     */
    public float verticalSpacing;
    public float horizontalSpacing;

    public PushAlertViewProtocolLayout(Context context) {
        super(context);
        verticalSpacing = DensityKt.dpToPx(context, 30.0F);
        horizontalSpacing = DensityKt.dpToPx(context, 20.0F);
    }

    public PushAlertViewProtocolLayout(Context context, AttributeSet attributeSet) {
        // Both constructors set the same spacing on both axes.
        super(context, attributeSet);
        verticalSpacing = DensityKt.dpToPx(context, 30.0F);
        horizontalSpacing = DensityKt.dpToPx(context, 20.0F);
    }

    public float getAspectRatio(){
        return 1.0F;
    }

    public int getRowCount(float aspectRatio, float scale){
        return  1;
    }

    public long getSpan(long positionStart){
        return 1L;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Wrapping during layout is tested against the width actually assigned to this view.
        final int width = right - left;
        int childLeft = getPaddingStart();
        int childTop = getPaddingTop();
        final int paddingEnd = getPaddingEnd();
        int maxHeight = 0;
        final int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The test includes the end padding, so a child that fits only by overlapping that
            // padding starts a new row; on the first child maxHeight is 0, so an over-wide first
            // child is moved down by verticalSpacing alone.
            if (childLeft + childWidth + paddingEnd > width) {
                // The new row starts below the tallest child of the previous row, plus verticalSpacing.
                childTop = (int) (verticalSpacing + maxHeight + childTop);
                childLeft = getPaddingStart();
                // The new row's height tracking starts from the child that opened it.
                maxHeight = childHeight;
            }
            maxHeight = Math.max(childHeight, maxHeight);
            // Mirror horizontal positions when the layout runs right-to-left
            final int nextChildLeft = AppConfig.isFeatureEnabled()? getMeasuredWidth() - (childLeft + childWidth): childLeft;
            final int nexChildRight = AppConfig.isFeatureEnabled()? getMeasuredWidth() - childLeft: childLeft + childWidth;
            child.layout(nextChildLeft, childTop, nexChildRight, childTop + childHeight);
            // For example, with a 100 px child and 20 dp spacing at density 2 (40 px), the next
            // child in the row starts 140 px further along.
            childLeft = (int) (childWidth + horizontalSpacing + childLeft);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a size of 0, resolveSize gives the spec's size only for an EXACTLY spec and 0
        // otherwise, and this value is what the wrap test below compares against.
        int selfWidth = resolveSize(0, widthMeasureSpec);
        int childLeft = getPaddingStart();
        int childTop = getPaddingTop();
        final int paddingEnd = getPaddingEnd();
        final int paddingBottom = getPaddingBottom();
        int maxHeight = 0;

        final int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            final ViewGroup.LayoutParams lp = child.getLayoutParams();
            // Each child is measured from its own layout params against the parent spec minus this
            // view's padding.
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingStart() + paddingEnd, lp.width);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + paddingBottom, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if (childLeft + childWidth + paddingEnd > selfWidth) {
                childTop = (int) (verticalSpacing + maxHeight + childTop);
                maxHeight = childHeight;
                // After a wrap the cursor sits just past this child on the new row, which matches
                // layout resetting to the start and then advancing.
                childLeft = (int) (childWidth + horizontalSpacing + getPaddingStart());
            } else {
                childLeft = (int) (childWidth + horizontalSpacing + childLeft);
            }
            maxHeight = Math.max(childHeight, maxHeight);
        }

        // For example, with top padding 10, two rows of heights 50 and 40, 60 px row spacing and
        // bottom padding 10: the second row starts at 10 + 50 + 60 = 120, so the height is 120 +
        // 40 + 10 = 170, which the height spec then clamps.
        int selfHeight = childTop + maxHeight + paddingBottom;
        selfHeight = resolveSize(selfHeight, heightMeasureSpec);
        setMeasuredDimension(selfWidth, selfHeight);
    }
}
