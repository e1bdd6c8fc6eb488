package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * dp-to-pixel conversion, screen and bar sizes (through Dimens2), and the fixed sizes, in
 * pixels, that views share.
 */
public final class DimensionUtils {
    public static final int spacing = Dimens2.dpToPx(8f);
    public static final int smallIconSize = Dimens2.dpToPx(12f);
    public static final int buttonRadius = Dimens2.dpToPx(16f);
    public static final int popupPadding = Dimens2.dpToPx(12f);
    public static final int iconSize = Dimens2.dpToPx(16f);
    public static final int editTextRadius = Dimens2.dpToPx(8f);
    public static final int BADGE_WIDTH = Dimens2.dpToPx(16f);
    public static final int BADGE_HEIGHT = Dimens2.dpToPx(16f);
    public static final int BADGE_OFFSET_X = Dimens2.dpToPx(4f);
    public static final int BADGE_OFFSET_Y = Dimens2.dpToPx(4f);
    public static final int sectionTopMargin = Dimens2.dpToPx(16f);
    public static final int seatBottomOffset = Dimens2.dpToPx(8f);
    /** The host mode's seat panel (KroomSeatPanel): row margin, label icon padding, label start margin, seat size. */
    public static final int seatTopMargin = Dimens2.dpToPx(12f);
    public static final int drawablePadding = Dimens2.dpToPx(2f);
    public static final int seatMarginStart = Dimens2.dpToPx(12f);
    public static final int seatSize = Dimens2.dpToPx(48f);
    public static final int iconWidth = Dimens2.dpToPx(16f);
    public static final int iconHeight = Dimens2.dpToPx(16f);
    public static final int timerRadius = Dimens2.dpToPx(8f);
    public static final int flagWidth = Dimens2.dpToPx(20f);
    public static final int flagHeight = Dimens2.dpToPx(14f);
    public static final int badgeOffset = Dimens2.dpToPx(4f);
    public static final int edgeSpacing = Dimens2.dpToPx(12f);
    public static final int borderSize = Dimens2.dpToPx(1f);
    public static final int DEFAULT_MARGIN = Dimens2.dpToPx(12f);
    /** Images loaded at their own size (Glide's SIZE_ORIGINAL), as the full-screen gift overlay plays them. */
    public static final int DEFAULT_SIZE = com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;
    public static final int TOP_PADDING = Dimens2.dpToPx(12f);
    public static final int strokeWidth = Dimens2.dpToPx(1f);
    public static final int lineWidth = Dimens2.dpToPx(1f);
    public static final int spanIconSize = Dimens2.dpToPx(14f);
    public static final int itemWidth = Dimens2.dpToPx(64f);
    public static final int itemHeight = Dimens2.dpToPx(64f);
    public static final int marginHorizontal = Dimens2.dpToPx(16f);
    public static final int paddingHorizontal = Dimens2.dpToPx(16f);
    public static final float cornerRadius = Dimens2.dpToPx(8f);
    public static final float radiusInner = Dimens2.dpToPx(4f);
    public static final float radiusOuter = Dimens2.dpToPx(12f);
    public static final int screenWidth = Dimens2.getScreenWidth();

    private DimensionUtils() {
    }

    public static int dpToPx(float dp) {
        return Dimens2.dpToPx(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return Dimens2.dpToPx(context, dp);
    }

    public static int dp(float dp) {
        return Dimens2.dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return Dimens2.dpToPx(dp);
    }

    public static int toPx(float dp) {
        return Dimens2.dpToPx(dp);
    }

    public static int getScreenWidth() {
        return Dimens2.getScreenWidth();
    }

    public static int screenWidth() {
        return Dimens2.getScreenWidth();
    }

    public static int getScreenHeight() {
        return Dimens2.getScreenHeight();
    }

    /** The size of the full-width effect view: the screen width. */
    public static int getEffectSize() {
        return Dimens2.getScreenWidth();
    }

    public static int getStatusBarHeight(Context context) {
        return Dimens2.getStatusBarHeight(context);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static boolean isPointInView(View view, int x, int y) {
        return Dimens2.isPointInside(view, x, y);
    }

    public static void addGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        Dimens2.addGlobalLayoutListener(view, listener);
    }

    public static void addOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        Dimens2.addGlobalLayoutListener(view, listener);
    }

    public static void applyInsets(View view, Dimens2.InsetsListener listener) {
        Dimens2.setInsetsListener(view, listener);
    }
}
