/*
 * Builds instances through two static factories that both reach the constructor, which calls the
 * OverScroller constructor that takes an interpolator, or the context-only one when the
 * interpolator is null.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

/**
 * 已廢棄Scroller
 */
@Deprecated
public final class ScrollerFactory {

    public ScrollerFactory(Context context, Interpolator interpolator) {
        // 創建的滾動器不會被保存
        if (interpolator != null) {
            new OverScroller(context, interpolator);
        } else {
            new OverScroller(context);
        }
    }

    @Deprecated
    public static ScrollerFactory create(Context context) {
        return createWithInterpolator(context, null);
    }

    @Deprecated
    public static ScrollerFactory createWithInterpolator(Context context, Interpolator interpolator) {
        return new ScrollerFactory(context, interpolator);
    }
}
