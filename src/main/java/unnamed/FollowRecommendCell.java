/*
 * Queues follow-recommendation items and shows them one at a time as a timed popup over the top
 * activity's content view. enqueue refreshes an item's record, and an accepted result goes into
 * pendingItems before ShowNextTask is posted. ShowNextTask takes one item and shows a popup whose
 * content is a new FollowRecommendCell, then schedules HideTask for 5000 ms later. The dismiss
 * listener resets the shared static state and posts ShowNextTask again after 1000 ms, which drains
 * the queue. Clicks on a popup's avatar or follow text close the popup and then act on that item's
 * id.
 */
package unnamed;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.recoginition.fitsize.inteval.GiftTipDelegate;
import subarea.filepath.frames.recoginition.fitsize.inteval.Popup;
import subarea.filepath.frames.recoginition.fitsize.inteval.PopupBuilder;

public final class FollowRecommendCell implements GiftTipDelegate, View.OnClickListener {
    /**
     * The map is keyed by getMaxValue, so a repeated id replaces the older entry. SparseArray
     * keeps its keys sorted, so valueAt(0) is the pending item with the smallest key.
     */
    public static final SparseArray<FeedItem> pendingItems = new SparseArray<>();
    /**
     * ShowNextTask does nothing while this flag is true. It is set just before a popup is built,
     * and cleared by HideTask and by the dismiss listener.
     */
    public static boolean popupShowing = false;
    public static Popup currentPopup;
    /**
     * Single shared runnables let MainThreadPoster.remove cancel the exact instance that was
     * posted earlier.
     */
    public static final HideTask hideTask = new HideTask();
    public static final ShowNextTask showNextTask = new ShowNextTask();

    public final FeedItem item;

    public static void enqueue(FeedItem item) {
        ProfileCacheManager.getInstance().refreshRecord(item.getMaxValue(), new ProfileCacheManager.ProfileResultCallback() {
            @Override
            public void onResult(boolean success, FeedItem result, Object object) {
                // A result is used only if the refresh succeeded and still refers to the same id.
                // Its level must also be 0 or less, or exactly 3.
                if (success && item.getMaxValue() == result.getMaxValue()) {
                    if (result.getLevelValue() <= 0 || result.getLevelValue() == 3) {
                        pendingItems.put(result.getMaxValue(), result);
                        MainThreadPoster.post(showNextTask);
                    }
                }
            }
        }, item);
    }

    public FollowRecommendCell(FeedItem item) {
        this.item = item;
    }

    @Override
    public int getPriority() {
        return 115;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // No parent is passed, so the root's layout params come from the code below and not from a
        // container.
        View itemView = inflater.inflate(R.layout.mihaa_kroom_layout_follow, null);
        // The view is inflated without a parent, so its params may be null.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // Only the width is overridden, so any margins already set in the params are kept.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        itemView.setLayoutParams(layoutParams);

        TextView tvFollow = itemView.findViewById(R.id.mihaa_tvFollow);
        ImageView ivAvatar = (ImageView) HashUtils2.setTextAndFind(R.string.mihaa_each_focus, tvFollow, itemView,
                R.id.mihaa_ivAvatar);

        ImageLoaderProxy.getInstance().displayInImageView(item.avatarUrl, ivAvatar);
        TextView tvDesc = itemView.findViewById(R.id.mihaa_tvDesc);
        TextView tvUserName = (TextView) HashUtils2.setTextAndFind(R.string.mihaa_add_fan_1, tvDesc, itemView,
                R.id.mihaa_tvUserName);
        tvUserName.setText(item.getOwner());

        // Both views share one listener; onClick tells them apart by view id.
        tvFollow.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);

        return itemView;
    }

    @Override
    public int getDisplayType() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 16;
    }

    @Override
    public void onClick(View v) {
        // Any popup on screen is closed and the reference cleared before the click is acted on.
        if (currentPopup != null) {
            currentPopup.dismiss();
            currentPopup = null;
        }

        switch (v.getId()) {
        case R.id.mihaa_ivAvatar:
            AudioKit6AKDripActivity.start(v.getContext(), item.getMaxValue());
            break;
        case R.id.mihaa_tvFollow:
            BlacklistManager.getInstance().submitRequest(item.getMaxValue(), 3103);
            break;
        }
    }

    @Override
    public int getSpanSize() {
        return 2;
    }

    private static final class ShowNextTask implements Runnable {
        @Override
        public void run() {
            // The item is removed before the foreground checks run, so it is dropped if it cannot
            // be shown.
            if (!popupShowing && pendingItems.size() >= 1) {
                FeedItem item = pendingItems.valueAt(0);
                pendingItems.removeAt(0);

                // If the app is not in the foreground, or there is no top activity, the whole
                // queue is discarded instead of kept for later.
                if (SnsCapaAlbumExport.requireInstance().isForeground()) {
                    Activity topActivity = ActivityRouter.getTopActivity();
                    if (topActivity != null) {
                        // Setting the flag before the popup is built keeps a second posted
                        // ShowNextTask from opening another popup.
                        popupShowing = true;

                        PopupBuilder builder = new PopupBuilder();
                        builder.setEnterAnimation(R.anim.mihaa_show_from_top_in);
                        builder.setExitAnimation(R.anim.mihaa_show_from_top_out);
                        builder.setParentView(topActivity.getWindow().getDecorView()
                            .findViewById(android.R.id.content)).setOffset(0).setDismissListener(new PopupBuilder.PopupDismissListener() {
                                @Override
                                public void onDismiss() {
                                    // Cancelling the pending HideTask stops a stale hide from
                                    // running after this popup is gone. The delayed repost of
                                    // ShowNextTask then moves on to the next queued item.
                                    MainThreadPoster.remove(hideTask);
                                    currentPopup = null;
                                    popupShowing = false;
                                    MainThreadPoster.postDelayed(showNextTask, 1000);
                                }

                                @Override
                                public void onShow() {
                                }
                            });
                        builder.setContentDelegate(new FollowRecommendCell(item));
                        builder.setCancelable(true);
                        currentPopup = builder.build();
                        currentPopup.show(topActivity);

                        // The popup closes on its own after 5000 ms unless it is dismissed
                        // earlier.
                        MainThreadPoster.postDelayed(hideTask, 5000);
                    } else {
                        pendingItems.clear();
                    }
                } else {
                    pendingItems.clear();
                }
            }
        }
    }

    private static final class HideTask implements Runnable {
        @Override
        public void run() {
            // HideTask does not post ShowNextTask itself, so the next item depends on the dismiss
            // listener running.
            popupShowing = false;
            if (currentPopup != null) {
                currentPopup.dismiss();
                currentPopup = null;
            }
        }
    }
}
