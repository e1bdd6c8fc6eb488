/*
 * A FrameLayout that tracks its first ViewPager2 child in pager and hands accessibility queries
 * and touch input to that pager. When the pager's first child is a ViewGroup (its inner
 * RecyclerView), the container claims every touch gesture and feeds it into that inner view, so
 * touches anywhere in the container drive the pager. Disallow-intercept requests are redirected to
 * the same inner view. With no pager, every override falls back to FrameLayout behaviour.
 */
package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerContainer extends FrameLayout {
    /**
     * Holds the first ViewPager2 added; it is cleared when that child is removed, and a later
     * ViewPager2 is not picked up automatically.
     */
    public ViewPager2 pager;

    public ViewPagerContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Lets children draw outside their own bounds within this container.
        setClipChildren(false);
    }

    public ViewPagerContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ViewPagerContainer(@NonNull Context context) {
        this(context, null, 0);
    }

    @Override
    public void onViewAdded(View child) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewAdded(child);
        // Only the first ViewPager2 is kept; if it is removed, pager becomes null even if another
        // ViewPager2 child remains.
        if (pager == null && child instanceof ViewPager2) {
            pager = (ViewPager2) child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewRemoved(child);
        // A null pager compares unequal to any child, so removals of other views leave pager
        // untouched.
        if (Intrinsics.areEqual(pager, child)) {
            pager = null;
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (pager != null) {
            // Accessibility services then see the container described as the pager itself.
            pager.onInitializeAccessibilityNodeInfo(info);
        } else {
            super.onInitializeAccessibilityNodeInfo(info);
        }
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return pager != null ? pager.performAccessibilityAction(action, arguments) : super.performAccessibilityAction(action, arguments);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Falls back to the container's own class name when there is no pager or the pager returns
        // null.
        if (pager != null) {
            CharSequence value = pager.getAccessibilityClassName();
            if (value != null) {
                return value;
            }
        }
        CharSequence defaultName = super.getAccessibilityClassName();
        Intrinsics.checkNotNullExpressionValue(defaultName, "getAccessibilityClassName(...)");
        return defaultName;
    }

    // Touch handling is forwarded to the pager's inner RecyclerView
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View c = pager != null ? pager.getChildAt(0) : null;
        if (c instanceof ViewGroup) {
            ViewGroup inner = pager != null ? (ViewGroup) pager.getChildAt(0) : null;
            if (inner instanceof ViewGroup) {
                // The inner view's intercept result is ignored; returning true claims the whole
                // gesture for this container, so its own children get no direct touches and
                // onTouchEvent below receives them instead.
                inner.onInterceptTouchEvent(ev);
            }
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View c = pager != null ? pager.getChildAt(0) : null;
        if (c instanceof ViewGroup) {
            // The inner view's result is returned, so if it declines ACTION_DOWN the container
            // receives no more of that gesture.
            return ((ViewGroup) pager.getChildAt(0)).onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View c = pager != null ? pager.getChildAt(0) : null;
        if (c instanceof ViewGroup) {
            ViewGroup inner = pager != null ? (ViewGroup) pager.getChildAt(0) : null;
            if (inner instanceof ViewGroup) {
                // With a pager present the request goes to the inner view and is not passed up to
                // this container's parents.
                inner.requestDisallowInterceptTouchEvent(disallowIntercept);
            }
        } else {
            super.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

}
