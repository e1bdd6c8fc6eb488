/*
 * Wraps a platform DisplayCutout and reads its safe and waterfall insets. Each call is routed
 * through the nested Api28Impl or Api30Impl helpers only when the running SDK level provides those
 * methods. On older releases the safe insets read as 0 and the waterfall insets as
 * ViewInsets.ZERO. Since wrap turns a null cutout into null and the constructor is private, every
 * instance holds a non-null cutout. Equality and hashing follow the wrapped cutout.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;

import java.util.List;
import androidx.core.util.ObjectsCompat;

public final class DisplayCutoutCompat {
    public final DisplayCutout displayCutout;

    /**
     * These helpers call platform methods that exist only from level 28, so each call here sits
     * behind an SDK check.
     */
    public static final class Api28Impl {
        public static DisplayCutout createDisplayCutout(Rect rect, List<Rect> list) {
            return new DisplayCutout(rect, list);
        }

        public static List<Rect> getBoundingRects(DisplayCutout displayCutout) {
            return displayCutout.getBoundingRects();
        }

        public static int getSafeInsetBottom(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetBottom();
        }

        public static int getSafeInsetLeft(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetLeft();
        }

        public static int getSafeInsetRight(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetRight();
        }

        public static int getSafeInsetTop(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetTop();
        }
    }

    public static final class Api30Impl {
        public static DisplayCutout createDisplayCutout(Insets insets, Rect rect, Rect rect2, Rect rect3, Rect rect4, Insets insets2) {
            return new DisplayCutout(insets, rect, rect2, rect3, rect4, insets2);
        }

        public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
            return displayCutout.getWaterfallInsets();
        }
    }

    private DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.displayCutout = displayCutout;
    }

    public static DisplayCutoutCompat wrap(DisplayCutout displayCutout) {
        if (displayCutout == null) {
            return null;
        }
        return new DisplayCutoutCompat(displayCutout);
    }

    public int getSafeInsetBottom() {
        // VERSION_CODES.P is level 28, the first release with these cutout getters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Api28Impl.getSafeInsetBottom(this.displayCutout);
        }
        return 0;
    }

    public int getSafeInsetLeft() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Api28Impl.getSafeInsetLeft(this.displayCutout);
        }
        return 0;
    }

    public int getSafeInsetRight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Api28Impl.getSafeInsetRight(this.displayCutout);
        }
        return 0;
    }

    public int getSafeInsetTop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Api28Impl.getSafeInsetTop(this.displayCutout);
        }
        return 0;
    }

    public ViewInsets getWaterfallInsets() {
        // VERSION_CODES.R is level 30, which added waterfall insets; they are converted into
        // ViewInsets.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? ViewInsets.fromInsets(Api30Impl.getWaterfallInsets(this.displayCutout)) : ViewInsets.ZERO;
    }

    @Override
    public int hashCode() {
        if (displayCutout == null) {
            return 0;
        }
        // Delegating to the cutout keeps equal wrappers hashing equally, as equals requires.
        return displayCutout.hashCode();
    }

    @Override
    public String toString() {
        return "DisplayCutoutCompat{" + this.displayCutout + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so an instance of any other class is never equal.
        if (obj == null || DisplayCutoutCompat.class != obj.getClass()) {
            return false;
        }
        return ObjectsCompat.equals(this.displayCutout, ((DisplayCutoutCompat) obj).displayCutout);
    }
}
