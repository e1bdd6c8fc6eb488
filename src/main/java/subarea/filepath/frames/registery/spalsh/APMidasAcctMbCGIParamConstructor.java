/*
 * Replaces the app bar's scroll behavior so that a fling stops as soon as the user touches down or
 * a new nested scroll starts. stopFling reaches two superclass fields by reflection, a pending
 * Runnable that is removed from the app bar and an OverScroller that is aborted. The Field objects
 * are cached in static fields and looked up at most once per process. Two flags carry state
 * between callbacks: a non-touch pre-scroll sets nestedFling, each intercepted touch copies it
 * into flingBlocked, and while flingBlocked is true the pre-scroll and scroll calls are dropped
 * until onStopNestedScroll clears both.
 */
package subarea.filepath.frames.registery.spalsh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ReflectUtils;
import unnamed.StringDecoder;

/**
 * @description AppBarLayout Behavior 禁用 Fling 的工具类
 */

public class APMidasAcctMbCGIParamConstructor extends AppBarLayout.Behavior {
    public transient char charValue;
    public transient long longValue;
    /**
     * Set by a non-touch pre-scroll and cleared only in onStopNestedScroll.
     */
    public boolean nestedFling;
    /**
     * While true, onNestedPreScroll and dispatchNestedScroll skip their superclass calls.
     */
    public boolean flingBlocked;

    /**
     * Two-argument form that CoordinatorLayout uses when it builds a behavior named in layout XML.
     */
    public APMidasAcctMbCGIParamConstructor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static {
        StringDecoder.decode("LgIXTA8dOw9XDBwRJBQHExFHAR0==");
    }

    /**
     * Static, so one lookup serves every instance; it turns true before the lookup runs, so a
     * lookup that finds nothing or throws is never retried.
     */
    public static boolean reflectionReady = false;
    public static Field scrollerField = null;
    public static Field flingRunnableField = null;

    public long calcId(char a, char b) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        long t = 1;
        return t;
    }

    /**
     * 通过反射查找惯性滑动回调字段。
     */
    private Field findCallbackField() throws NoSuchFieldException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // For an instance of this exact class this is AppBarLayout.Behavior, and the first name is
        // looked up in its parent; a subclass of this class would shift the searched class by one
        // level.
        Class<?> headerBehaviorClz = getClass().getSuperclass();
        try {
            Class<?> viewOffsetBehaviorClz = headerBehaviorClz != null ? headerBehaviorClz.getSuperclass() : null;
            if (viewOffsetBehaviorClz != null) {
                return ReflectUtils.getField(
                        viewOffsetBehaviorClz,
                        StringDecoder.decode("AjQLRwAIJRtADQgHChQ=="));
            }
        } catch (Exception e) {
            // Fallback when the first lookup throws: the search moves one more superclass up with
            // a second name, and an exception here propagates to stopFling, where it is caught.
            e.printStackTrace();
            Class<?> viewOffsetBehavior = headerBehaviorClz.getSuperclass().getSuperclass();
            if (viewOffsetBehavior != null) {
                return ReflectUtils.getField(
                        viewOffsetBehavior,
                        StringDecoder.decode("CR4OQAk9AgBAAgsJAw===")
                );
            }
        }
        // Reached only when the first superclass has no parent.
        return null;
    }

    /**
     * 通过反射查找 OverScroller 字段。
     */
    private Field findScrollerField() throws NoSuchFieldException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Class<?> headerBehaviorClz = getClass().getSuperclass();
        try {
            Class<?> viewOffsetBehaviorClz = headerBehaviorClz != null ? headerBehaviorClz.getSuperclass() : null;
            if (viewOffsetBehaviorClz != null) {
                return ReflectUtils.getField(
                        viewOffsetBehaviorClz,
                        StringDecoder.decode("AiEEXAEDGwtc="));
            }
        } catch (Exception e) {
            // Unlike findCallbackField, this fallback swallows its own failure, so the method
            // returns null rather than throwing.
            try {
                Class<?> viewOffsetBehavior = headerBehaviorClz.getSuperclass().getSuperclass();
                if (viewOffsetBehavior != null) {
                    return ReflectUtils.getField(
                            viewOffsetBehavior,
                            StringDecoder.decode("HBEVQQIDEhw=="));
                }
            } catch (Exception ignore) {
            }
        }
        return null;
    }

    /**
     * 拦截触摸，每次按下时停止惯性滑动。
     */
    public boolean interceptTouch(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // stopFling runs before super.onInterceptTouchEvent, so the fling is already cancelled
        // when the superclass handles the same down event; other actions only refresh
        // flingBlocked.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The flag is taken from the state left by the previous nested scroll. A new touch that
        // arrives while a non-touch scroll is running blocks nested scrolling until onStopNestedScroll runs.
        flingBlocked = nestedFling;
        // 当按下时
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // 停止惯性滑动
            stopFling(child);
        }
        // This calls the superclass onInterceptTouchEvent directly, because calling this.onInterceptTouchEvent would come back here.
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The framework's intercept call is routed through interceptTouch, which holds the real
        // work.
        return interceptTouch(parent, child, ev);
    }

    /**
     * 嵌套滚动，拦截时跳过
     */
    public void dispatchNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target,
                                     int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                     int type) {
        // When flingBlocked is true the whole call is dropped, so scroll left unconsumed by the
        // scrolling child does not move the app bar.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // This calls super.onNestedScroll, because this.onNestedScroll forwards here and calling it would loop.
        if (!flingBlocked)
            super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed,
                    dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target,
                  int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                  int type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dispatchNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, type);
    }

    /**
     * 停止惯性滑动
     */
    public void stopFling(AppBarLayout appBarLayout) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            // 已标记通过反射获取数据
            if (!reflectionReady) {
                // Marked first: if findCallbackField throws, the catch below ends the call,
                // findScrollerField is never tried, and neither lookup runs again.
                reflectionReady = true;
                // 如果没有已知的滚动和回调字段
                if (flingRunnableField == null)
                    // 查找惯性滑动回调字段
                    flingRunnableField = findCallbackField();
                if (scrollerField == null)
                    // 查找 OverScroller 字段
                    scrollerField = findScrollerField();
            }

            // setAccessible(true) lets get and set reach the fields even when they are not public;
            // without it they would throw IllegalAccessException into the silent catch.
            if (flingRunnableField != null)
                flingRunnableField.setAccessible(true);
            if (scrollerField != null)
                scrollerField.setAccessible(true);

            // Both reads take this behavior's own values; a field holding another type fails the
            // cast, which the catch below also swallows.
            Runnable flingRunnable = flingRunnableField != null ? (Runnable)
                    flingRunnableField.get(this) : null;
            OverScroller overScroller = scrollerField != null ? (OverScroller)
                    scrollerField.get(this) : null;

            if (flingRunnable != null) {
                // Removing the posted Runnable stops the next fling step, and clearing the field
                // drops the reference so the same Runnable is not removed again.
                appBarLayout.removeCallbacks(flingRunnable);
                flingRunnableField.set(this, null);
            }

            // isFinished guards the abort so an idle scroller is left untouched.
            if (overScroller != null && !overScroller.isFinished()) {
                overScroller.abortAnimation();
            }
        } catch (Exception ignore) {
        }
    }

    public void onReset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * 开始嵌套滚动
     *
     * @param coordinatorLayout    父布局
     * @param child                应用栏布局
     * @param directTargetChild    具有嵌套滚动辅助工具的视图
     * @param target               正在发起滚动的视图
     * @param nestedScrollAxes     滚动的轴（水平或垂直）
     * @param type                 触摸与非触摸用途(ViewCompat.TYPE_TOUCH)
     * @return 如果用于嵌套滚动, 则返回true
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                     View directTargetChild, View target, int nestedScrollAxes, int type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Stopping first means a new nested scroll never runs alongside a fling left over from the
        // last one.
        stopFling(child);
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild,
                target, nestedScrollAxes, type);
    }

    /**
     * 停止嵌套滚动
     *
     * @param coordinatorLayout    父布局
     * @param child                应用程序栏布局
     * @param target               正在发起滚动的视图
     * @param type                 触摸与非触摸用途
     */
    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Flags are cleared after super, so the next gesture starts unblocked; nestedFling stays
        // false until another non-touch pre-scroll.
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        // 重置标记
        nestedFling = false;
        flingBlocked = false;
    }

    /**
     * 嵌套预滚动，拦截时跳过
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target,
                  int dx, int dy, int[] consumed, int type) {
        // Example: a fling sends TYPE_NON_TOUCH here, so nestedFling becomes true; a touch down
        // then makes interceptTouch set flingBlocked true and stop the fling, and later pre-scroll
        // and scroll calls skip super until onStopNestedScroll. nestedFling is set before the
        // check, so it stays true even while blocked.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 非触摸（惯性）滚动
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            nestedFling = true;
        }
        if (!flingBlocked)
            super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
    }
}
