/*
 * Shows gift animations over an activity. It owns one full-size animation view and adds it to the
 * activity's content view while a gift plays. playGift starts an image load whose GiftBitmapTarget
 * calls scheduleAttach and then play, and when playback ends the listener calls scheduleRemoval.
 * Adding and removing are posted to the container, so they run on its UI thread after the current
 * work.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.hugging.toprk.AUGToStringView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class GiftOverlayController {
    public final Activity activity;
    /**
     * Load options with a square DEFAULT_SIZE target, reused for every gift.
     */
    public final DisplayOptions config;
    /**
     * The activity's android.R.id.content view, or null if that view is missing or not a
     * ViewGroup. While it is null, scheduleAttach looks it up again.
     */
    public ViewGroup container;
    public final AUGToStringView animationView;

    public GiftOverlayController(Activity activity) {
        this.activity = activity;
        this.config = new DisplayOptions.Builder().setSize(DimensionUtils.DEFAULT_SIZE, DimensionUtils.DEFAULT_SIZE).build();
        AUGToStringView animView = new AUGToStringView(activity);
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        this.container = content instanceof ViewGroup ? (ViewGroup) content : null;
        animView.setPlayMode(2);
        // The bottom margin keeps the animation above the navigation bar.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is read through the app-wide context provider, not from the activity.
        lp.bottomMargin = DimensionUtils.getNavigationBarHeight(SnsCapaAlbumExport.contextProvider.get());
        animView.setLayoutParams(lp);
        animView.setPlayListener(new AUGToStringView.PlayListener() {
            @Override
            public void onStart(AUGToStringView view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onEnd(AUGToStringView view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Each finished play removes the view, so a later gift must attach it again.
                scheduleRemoval();
            }
        });
        this.animationView = animView;
    }

    public final AUGToStringView getAnimationView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.animationView;
    }

    /**
     * With no container, nothing is posted and the view stays where it is.
     */
    public final void scheduleRemoval() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            viewGroup.post(new Runnable() {
                @Override
                public void run() {
                    removeAnimationView(GiftOverlayController.this);
                }
            });
        }
    }

    static final void removeAnimationView(GiftOverlayController controller) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Playback stops even when the view is not attached.
        controller.animationView.stop();
        ViewParent viewParent = controller.animationView.getParent();
        ViewGroup parent = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
        if (parent != null) {
            ViewGroup viewGroup = controller.container;
            if (viewGroup != null) {
                viewGroup.removeView(controller.animationView);
            }
        }
    }

    public final void scheduleAttach() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this.container == null) {
            View view = this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
            this.container = view instanceof ViewGroup ? (ViewGroup) view : null;
        }
        ViewGroup viewGroup2 = this.container;
        if (viewGroup2 != null) {
            viewGroup2.post(new Runnable() {
                @Override
                public void run() {
                    attachAnimationView(GiftOverlayController.this);
                }
            });
        }
    }

    static final void attachAnimationView(GiftOverlayController controller) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // ViewGroup.addView throws if the view already has a parent, so this check makes a second
        // attach while a gift is showing do nothing.
        if (controller.animationView.getParent() == null) {
            ViewGroup viewGroup = controller.container;
            if (viewGroup != null) {
                viewGroup.addView(controller.animationView);
            }
        }
    }

    /**
     * A gift with a blank name or a non-positive weight is skipped before any load starts.
     */
    public final void playGift(ShowConfig gift) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!UserBadgeUtils.isBlank(gift.name) && gift.weight > 0.0f) {
            // The gift's code is the image source, and the loaded bitmap goes to a new
            // GiftBitmapTarget bound to this controller.
            ImageLoaderProxy.getInstance().fetchWithOptions(gift.getCode(), this.config, new GiftBitmapTarget(gift, this));
        }
    }
}
