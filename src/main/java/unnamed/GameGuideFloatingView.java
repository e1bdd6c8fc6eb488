/*
 * Shows a full-screen overlay that points a guide image at a game view and forwards a tap on that
 * image to a callback. show() first checks that the base view is active. If it is, showGuide
 * attaches the overlay to the activity, makes its content clickable and sets the tip text. It then
 * posts positionGuide onto the game view, which reads the game view's screen position to place the
 * image. Tapping the image runs the action, tells the listener the guide was dismissed, stores
 * reward status 2 and tears the overlay down. An inactive base view only reports a skip.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameGuideFloatingView extends FeedTextAreaAttacher implements ToastTaskContract {
    public final ViewContract baseView;
    public final View gameView;
    public final Function0<Unit> action;
    /**
     * Null until setListener is called; each notification checks for null, so the guide also runs
     * without a listener.
     */
    public TaskListener listener;

    /**
     * Each argument must be non-null; the intrinsic checks throw before any field is assigned.
     */
    public GameGuideFloatingView(ViewContract viewContract, View view, Function0<Unit> action) {
        // The overlay fills its host in both directions.
        super(R.layout.mihaa_layout_floating_activity_game_guide, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Intrinsics.checkNotNullParameter(viewContract, "baseView");
        Intrinsics.checkNotNullParameter(view, "gameView");
        Intrinsics.checkNotNullParameter(action, "action");
        this.baseView = viewContract;
        this.gameView = view;
        this.action = action;
    }

    @Override
    public void onAttach() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void show() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        FragmentActivity activity = this.baseView.getActivity();
        // Throws when the base view has no activity, even if the guide would then be skipped.
        Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
        View view = this.gameView;
        if (this.baseView.isActive()) {
            showGuide(activity, view);
        } else {
            // Inactive base view: nothing is shown, and onSkipped is reported only if a listener
            // is set.
            TaskListener taskListener = this.listener;
            if (taskListener != null) {
                taskListener.onSkipped(this);
            }
        }
    }

    @Override
    public void setListener(TaskListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    private final void showGuide(Activity activity, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        showInActivity(activity);
        removeAsync();
        View feedTextArea = getFeedTextArea();
        if (feedTextArea != null) {
            // A clickable view consumes taps, so touches on the overlay do not fall through to
            // views beneath it.
            feedTextArea.setClickable(true);
        }
        View feedTextArea2 = getFeedTextArea();
        if (feedTextArea2 != null) {
            // A missing content view or tip view just leaves the text unset.
            TextView textView = (TextView) feedTextArea2.findViewById(R.id.mihaa_tvTips);
            if (textView != null) {
                textView.setText(ResourceStrings.getString(R.string.mihaa_click_here_to_access_the_game_center));
            }
        }
        // Positioning is posted to the game view's queue, so it runs later on the UI thread after
        // show() returns, and that is when the location and width are read.
        view.post(() -> onGameViewPosted(this, activity, view));
    }

    public static void onGameViewPosted(GameGuideFloatingView gameGuideFloatingView, Activity activity, View view) {
        positionGuide(view, gameGuideFloatingView, activity);
    }

    public static void onGameGuideDismiss(GameGuideFloatingView gameGuideFloatingView, Activity activity, View view) {
        handleGuideClick(gameGuideFloatingView, activity, view);
    }

    private final void dismissGuide(Activity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Bound to the same activity the guide was shown in, before destroyAsync is called.
        bindToActivity(activity);
        destroyAsync();
    }

    // Places the guide image above the game view, clear of the system bars.
    private static final void positionGuide(View view, GameGuideFloatingView gameGuideFloatingView, Activity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(gameGuideFloatingView, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // Filled with the game view's left x and top y in screen pixels.
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        View feedTextArea = gameGuideFloatingView.getFeedTextArea();
        if (feedTextArea != null) {
            View findViewById = feedTextArea.findViewById(R.id.mihaa_ivGuideGame);
            if (findViewById != null) {
                int n = 0;
                ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
                // Margins change only when the guide image sits in a RelativeLayout; otherwise its
                // params are reapplied unchanged and the tap handler is still set.
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(view);
                    if (rootWindowInsets != null) {
                        Insets insets = rootWindowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                        // Bottom system-bar inset, or 0 while the view has no root insets.
                        n = insets != null ? insets.bottom : 0;
                    }

                    ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginLayoutParams = null;
                    if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                        marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams2;
                    }
                    // Game view's bottom margin plus that inset, with a margin of 0 if its params
                    // carry none; the image then sits 7 dp higher. Example: margin 20 px + inset
                    // 48 px = 68, and at density 3 the image's bottom margin becomes 21 + 68 = 89
                    // px.
                    int n2 = (marginLayoutParams != null ? marginLayoutParams.bottomMargin : 0) + n;

                    ((RelativeLayout.LayoutParams) layoutParams).bottomMargin = DensityUtils.dpToPx(7) + n2;
                    // The end margin lines the image's end edge up with the game view's. In RTL
                    // the end side is the left, so the margin is the view's x. In LTR it is the
                    // screen width minus the view's right edge, e.g. 1080 - 900 - 120 = 60.
                    if (UserBadgeUtils.isRtlLayout()) {
                        ((RelativeLayout.LayoutParams) layoutParams).setMarginEnd(iArr[0]);
                    } else {
                        ((RelativeLayout.LayoutParams) layoutParams).setMarginEnd((Dimens2.getScreenWidth() - iArr[0]) - view.getWidth());
                    }
                }
                findViewById.setLayoutParams(layoutParams);
                // The handler receives the tapped image view, not the game view.
                findViewById.setOnClickListener(clicked -> GameGuideFloatingView.onGameGuideDismiss(gameGuideFloatingView, activity, clicked));
            }
        }
    }

    private static final void handleGuideClick(GameGuideFloatingView gameGuideFloatingView, Activity activity, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(gameGuideFloatingView, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // The action runs first, before the listener is told and before the status write.
        gameGuideFloatingView.action.invoke();
        TaskListener taskListener = gameGuideFloatingView.listener;
        if (taskListener != null) {
            taskListener.onDismissed(gameGuideFloatingView);
        }
        // Written to the shared reward-status singleton before the overlay is torn down.
        AppSettings.RewardStatusInstance.getInstance().setStatus(2);
        gameGuideFloatingView.dismissGuide(activity);
    }

    @Override
    public void onDetach() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public boolean isCancelable() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return true;
    }
}
