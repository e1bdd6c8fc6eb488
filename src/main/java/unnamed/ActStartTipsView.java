/*
 * Queues tips and shows them one at a time as a popup anchored to the top activity's content view.
 * enqueue puts a tip in the shared static pendingTips map and posts showTask when the map holds
 * exactly one entry. showTask removes the first entry, builds a Popup whose content is a new
 * ActStartTipsView for that tip, and schedules a dismissal after 5 s. The popup's dismiss listener
 * clears currentDialog and isShowing, then reposts showTask one second later, so the queue drains
 * one tip per popup. All of this static state is read and written, without locking, from tasks
 * posted through MainThreadPoster.
 */
package unnamed;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.ActionCardLiveRelatedConversationModel;
import subarea.filepath.frames.recoginition.fitsize.inteval.GiftTipDelegate;
import subarea.filepath.frames.recoginition.fitsize.inteval.Popup;
import subarea.filepath.frames.recoginition.fitsize.inteval.PopupBuilder;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ActStartTipsView implements GiftTipDelegate, View.OnClickListener {
    /**
     * The popup on screen, or null; each dismissal path sets it back to null.
     */
    public static Popup currentDialog;
    /**
     * Keyed by room id, so a second tip for the same room replaces the queued one instead of
     * adding to it. SparseArray keeps keys sorted, so index 0 is the lowest room id, not the
     * oldest tip.
     */
    public static final SparseArray<TipInfo> pendingTips;
    /**
     * Set when showTask opens a popup and cleared on dismissal; while it is true, showTask returns
     * without touching the queue.
     */
    public static boolean isShowing;
    public static final Runnable dismissTask;
    public static final Runnable showTask;
    public transient int dummyInt;
    public transient float dummyFloat;
    /**
     * Supplies the avatar URL and user name for the view, and the room id that a click on the
     * follow view joins.
     */
    public final TipInfo tip;

    static {
        pendingTips = new SparseArray<>();
        isShowing = false;
        dismissTask = new Runnable() {
            public transient float dummyFloat;
            public transient char dummyChar;
            public transient long dummyLong;

            public float computeSpan(float first, float second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public float getStep() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public float getScaleForTime(long time) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The flag is cleared even when no popup exists, so the next showTask run can
                // proceed.
                ActStartTipsView.isShowing = false;
                Popup dialog = ActStartTipsView.currentDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    ActStartTipsView.currentDialog = null;
                }

            }
        };
        showTask = new Runnable() {
            public transient char dummyChar;
            public transient long dummyLong;

            public float getScale() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public void setTimestamp(long timestamp) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Only one popup at a time; a run that finds one showing does nothing, and the
                // dismiss listener's delayed repost retries later.
                if (!ActStartTipsView.isShowing) {
                    // An empty queue ends the chain; enqueue restarts it by posting when the map
                    // reaches one entry.
                    if (ActStartTipsView.pendingTips.size() < 1) {
                        return;
                    }

                    // Takes the lowest room id first: with rooms 7 and 3 queued, room 3 is shown
                    // and 7 waits.
                    TipInfo tip = ActStartTipsView.pendingTips.valueAt(0);
                    ActStartTipsView.pendingTips.removeAt(0);
                    // If the app isn't in the foreground, or no top activity is found, the whole
                    // queue is dropped, not kept for later.
                    if (SnsCapaAlbumExport.getInstance().isForeground()) {
                        Activity activity = ActivityRouter.getTopActivity();
                        if (activity != null) {
                            ActStartTipsView.isShowing = true;
                            PopupBuilder builder = new PopupBuilder();
                            builder.setEnterAnimation(R.anim.mihaa_show_from_top_in);
                            builder.setExitAnimation(R.anim.mihaa_show_from_top_out);
                            builder.setAnchor(activity.getWindow().getDecorView().findViewById(android.R.id.content)).setOffset(0).setDismissListener(new PopupBuilder.PopupDismissListener() {
                                public transient float dummyFloat;
                                public transient char dummyChar;
                                public transient long dummyLong;

                                public void onProgress(float progress) {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                }

                                public int compareChars(char first, char second) {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    return 1;
                                }

                                public int getOrder() {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    return 1;
                                }

                                @Override
                                public void onDismiss() {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    ActStartTipsView.currentDialog = null;
                                    ActStartTipsView.isShowing = false;
                                    // Waits one second after each dismissal before trying the next
                                    // queued tip.
                                    MainThreadPoster.postDelayed(ActStartTipsView.showTask, 1000L);
                                }

                                @Override
                                public void onShow() {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                }
                            });
                            // Each popup gets a fresh view instance bound to the tip just removed
                            // from the queue.
                            builder.setContent(new ActStartTipsView(tip));
                            builder.setCancelable(true);
                            ActStartTipsView.currentDialog = builder.create();
                            ActStartTipsView.currentDialog.show(activity);
                            // Auto-dismiss after 5 s, unless a later popup has replaced this one.
                            final Popup shown = ActStartTipsView.currentDialog;
                            MainThreadPoster.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The check also passes when currentDialog is already null;
                                    // dismissTask then only resets isShowing.
                                    if (ActStartTipsView.currentDialog == null || ActStartTipsView.currentDialog == shown) {
                                        ActStartTipsView.dismissTask.run();
                                    }
                                }
                            }, 5000L);
                        } else {
                            ActStartTipsView.pendingTips.clear();
                        }
                    } else {
                        ActStartTipsView.pendingTips.clear();
                    }
                }

            }
        };
    }

    public ActStartTipsView(TipInfo tip) {
        this.tip = tip;
    }

    /**
     * The size is checked after put, so replacing the only queued tip also posts. Extra posts are
     * absorbed by the isShowing check in showTask. When more tips are already waiting, no post is
     * made, and the dismiss listener's repost picks the new tip up.
     */
    public static void enqueue(TipInfo tip) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        pendingTips.put(tip.roomId, tip);
        if (pendingTips.size() == 1) {
            MainThreadPoster.post(showTask);
        }

    }

    public void onStateChanged(int state) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public int getLayoutType() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 2;
    }

    public int computeFraction(float first, float second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public int getPriority() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public int getRequestCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 115;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Inflating without a parent can leave the layout params null, so they are created or
        // adjusted below.
        View view = inflater.inflate(R.layout.mihaa_kroom_layout_act_tips, null);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height; existing
            // params only get their width forced to match the parent.
            layoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
        } else {
            layoutParams.width = -1;
        }

        view.setLayoutParams(layoutParams);
        TextView followView = (TextView) view.findViewById(R.id.mihaa_tvFollow);
        // The helper's result is cast to the avatar view type; the view found for
        // R.id.mihaa_ivAvatar must be that type or the cast fails.
        ActionCardLiveRelatedConversationModel avatarView = (ActionCardLiveRelatedConversationModel) HashUtils2.setTextAndFind(
                R.string.mihaa_go_to_room, followView, view, R.id.mihaa_ivAvatar);
        avatarView.setBorder(1.0F, -1);
        ImageLoaderProxy imageLoader = ImageLoaderProxy.getInstance();
        imageLoader.displayInImageView(tip.avatarUrl, avatarView);
        ((TextView) HashUtils2.setTextAndFind(R.string.mihaa_party_act_start_tips, (TextView) view.findViewById(R.id.mihaa_tvDesc), view,
                R.id.mihaa_tvUserName)).setText(tip.userName);
        // Only the follow view gets this listener, so onClick's id check matches on every click
        // the layout produces.
        followView.setOnClickListener(this);
        return view;
    }

    @Override
    public int getMaxHeight() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 16;
    }

    /**
     * Any click first dismisses the popup. A click on the follow view then sends an analytics
     * event and joins the tip's room, passing the room id as a decimal string path.
     */
    @Override
    public void onClick(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Popup dialog = currentDialog;
        if (dialog != null) {
            dialog.dismiss();
            currentDialog = null;
        }

        if (view.getId() == R.id.mihaa_tvFollow) {
            new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI=="))
                    .put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("ifDLyNvBkeG+hM3f="))
                    .put(StringDecoder.decode("HR0IQzEABQpLEQ==="), "").build().send();
            RoomInfo2 entry = new RoomInfo2();
            entry.setPath("" + this.tip.roomId);
            RoomController.getInstance().joinRoomByPassword(entry, StringDecoder.decode("GwQhQQIDGBltDwAGDQ==="));
        }

    }
}
