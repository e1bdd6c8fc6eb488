package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Converts dp and sp to pixels with the display's density, reads screen and bar sizes, and holds
 * the fixed sizes (in pixels) that views share.
 */
public final class Dimens2 {
    public static final int strokeWidth = dpToPx(1f);
    public static final int iconSize = dpToPx(16f);
    public static final int edgeSpacing = dpToPx(12f);
    public static final int badgeRadius = dpToPx(8f);
    public static final int badgePadding = dpToPx(4f);
    public static final int indicatorHeight = dpToPx(6f);
    public static final int indicatorWidth = dpToPx(12f);
    public static final int borderWidth = dpToPx(1f);
    public static final int dialogCornerRadius = dpToPx(16f);
    public static final int actionCornerRadius = dpToPx(12f);
    public static final int buttonRadius = dpToPx(20f);
    public static final int STYLE_SIZE = dpToPx(14f);
    public static final int itemHeight = dpToPx(56f);
    public static final int identitySize = dpToPx(16f);
    public static final int ROUND_RADIUS = dpToPx(10f);
    public static final int cornerRadius = dpToPx(8f);
    public static final int yOffset = dpToPx(8f);
    public static final int BOTTOM_PADDING = dpToPx(16f);
    public static final int triangleWidth = dpToPx(12f);
    public static final int triangleHeight = dpToPx(6f);
    public static final int spanIconSize = dpToPx(14f);
    public static final int verticalInset = dpToPx(8f);
    public static final int imageSize = dpToPx(48f);
    public static final int iconWidth = dpToPx(16f);
    public static final int iconHeight = dpToPx(16f);
    public static final int giftItemSpacing = dpToPx(8f);
    public static final int DEFAULT_PADDING = dpToPx(12f);
    public static final int MARGIN_MEDIUM = dpToPx(12f);
    public static final int tabAnimSize = dpToPx(24f);
    public static final int badgeMarginStart = dpToPx(4f);
    public static final int badgeTopMargin = dpToPx(2f);
    public static final int badgeMinWidth = dpToPx(16f);
    public static final int tabIconSize = dpToPx(24f);
    public static final int dotSize = dpToPx(6f);
    public static final int dotMargin = dpToPx(4f);
    public static final int sideMargin = dpToPx(16f);
    public static final int POPUP_OFFSET_Y = dpToPx(8f);
    public static final int horizontalInset = dpToPx(16f);
    public static final int paddingStart = dpToPx(16f);
    public static final int paddingTop = dpToPx(12f);
    public static final int chatPaddingTop = dpToPx(8f);
    public static final int defaultValue = dpToPx(8f);
    public static final int bubbleInsetHorizontal = dpToPx(12f);
    public static final int bubbleInsetVertical = dpToPx(8f);
    public static final int titleInsetStart = dpToPx(16f);
    public static final int tipCornerRadius = dpToPx(8f);
    public static final int medalSize = dpToPx(20f);
    public static final int bottomCornerRadius = dpToPx(16f);
    public static final int defaultRadius = dpToPx(8f);
    /** The About page logo's rounded corners (judged: 16dp). */
    public static final com.bumptech.glide.load.resource.bitmap.RoundedCorners logoTransform =
            new com.bumptech.glide.load.resource.bitmap.RoundedCorners(dpToPx(16f));
    public static final int tagCornerRadius = dpToPx(4f);
    public static final int titleItemSpacing = dpToPx(8f);
    public static final int guildBubbleStart = dpToPx(12f);
    public static final int guildBubbleTop = dpToPx(8f);
    public static final int guildBubbleEnd = dpToPx(12f);
    public static final int guildBubbleBottom = dpToPx(8f);
    public static final int actionRadius = dpToPx(12f);
    public static final int panelRadius = dpToPx(16f);
    public static final int RADIUS_SMALL = dpToPx(4f);
    public static final int STROKE_WIDTH = dpToPx(1f);
    public static final int FADING_EDGE_LENGTH = dpToPx(24f);
    public static final int smallPadding = dpToPx(4f);
    public static final int bannerRadius = dpToPx(8f);
    public static final int bubbleOffset = dpToPx(8f);
    public static final int topInset = dpToPx(8f);
    public static final int pxValue = dpToPx(1f);
    public static final int ITEM_SPACING_MANY = dpToPx(8f);
    public static final int ITEM_SPACING_TWO = dpToPx(16f);
    public static final int GOTO_BUTTON_RADIUS = dpToPx(14f);
    public static final int USER_ITEM_RADIUS = dpToPx(8f);
    public static final int itemTopMargin = dpToPx(8f);
    public static final int PADDING_LEFT = dpToPx(16f);
    public static final int PADDING_TOP = dpToPx(12f);
    public static final int PADDING_RIGHT = dpToPx(16f);
    public static final int PADDING_BOTTOM = dpToPx(12f);
    public static final int PADDING_LARGE = dpToPx(24f);
    public static final int PADDING_SMALL = dpToPx(8f);
    public static final int ROW_HEIGHT = dpToPx(48f);
    public static final int MARGIN_SMALL = dpToPx(8f);
    public static final int RADIUS_MEDIUM = dpToPx(8f);
    public static final int GAME_BAR_HEIGHT = dpToPx(56f);
    public static final int CP_BAR_HEIGHT = dpToPx(56f);
    public static final int contentPadding = dpToPx(16f);
    public static final int indicatorSize = dpToPx(6f);
    public static final int RADIUS = dpToPx(8f);
    public static final int INDICATOR_SIZE = dpToPx(6f);
    public static final int TAB_SPACING = dpToPx(16f);
    public static final int levelStrokeWidth = dpToPx(1f);
    public static final int levelMarginEnd = dpToPx(4f);
    public static final int fadingEdgeLength = dpToPx(24f);
    public static final int countPaddingStart = dpToPx(8f);
    public static final int countWidth = dpToPx(32f);
    public static final int countHeight = dpToPx(16f);
    public static final int iconMarginEnd = dpToPx(4f);
    public static final int textSize = dpToPx(14f);
    public static final int paddingSmall = dpToPx(8f);
    public static final int lineSpacing = dpToPx(4f);
    /** The cover size of a topic cell (TopicCountDelegate). */
    public static final int D = dpToPx(80f);
    /** Title text size in pixels (for setTextSize(COMPLEX_UNIT_PX, ...)). */
    public static final float titleTextSize = spToPx(null, 16f);
    public static final int screenWidth = getScreenWidth();

    private Dimens2() {
    }

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * density());
    }

    /**
     * The height the view wants with no size limit, after measuring it.
     */
    public static int measureHeight(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return view.getMeasuredHeight();
    }

    public static int dpToPx(Context context, float dp) {
        float d = context != null ? context.getResources().getDisplayMetrics().density : density();
        return Math.round(dp * d);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(float dp) {
        return dpToPx(dp);
    }

    public static int toPixels(float dp) {
        return dpToPx(dp);
    }

    public static int dpToPixels(float dp) {
        return dpToPx(dp);
    }

    public static int dpToPxInt(float dp) {
        return dpToPx(dp);
    }

    public static float spToPx(Context context, float sp) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, res.getDisplayMetrics());
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** The dialog width: the screen width less 40dp on each side. */
    public static int getDialogWidth(Context context) {
        return getScreenWidth(context) - dpToPx(context, 80f);
    }

    public static int getStatusBarHeight() {
        return getStatusBarHeight(null);
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : dpToPx(24f);
    }

    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return dpToPx(context, 56f);
    }

    public static int paddingStart(View view) {
        return view.getPaddingStart();
    }

    public static int paddingEnd(View view) {
        return view.getPaddingEnd();
    }

    public static void addGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public static void addLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        addGlobalLayoutListener(view, listener);
    }

    public static void observeLayout(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        addGlobalLayoutListener(view, listener);
    }

    public static void doOnGlobalLayout(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        addGlobalLayoutListener(view, listener);
    }

    /** Whether the point (x, y), in the coordinates of the view's parent, lies inside the view. */
    public static boolean isPointInside(View view, int x, int y) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        view.getHitRect(rect);
        return rect.contains(x, y);
    }

    public static boolean isTouchInView(View view, int x, int y) {
        return isPointInside(view, x, y);
    }

    /** Measures the view unbounded, so that getMeasuredWidth/Height give its wrapped size. */
    public static void measureView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Receives the window insets of a view. */
    public interface InsetsListener {
        void applyInsets(View view, ViewInsets insets);
    }

    public static void setInsetsListener(View view, InsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            listener.applyInsets(v, ViewInsets.of(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
            return insets;
        });
        view.requestApplyInsets();
    }
}
