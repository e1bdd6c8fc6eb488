/*
 * Popup that previews a shared moment, made of a media item's author, summary, subtitle and tag
 * images next to the target user's avatar and name, and sends it as a moment message whose title
 * is the edited input text. showAt binds the data, shows the window and registers the popup for
 * TaskDispatcher events. The send button sends at once when the user session is active. Otherwise
 * it asks SessionManager2 for a session and sets pendingSend, and the next successful event then
 * triggers the send and the unregistration. When a send succeeds, the callback finishes the top
 * activity, dispatches a result event, writes a record and shows a toast.
 */
package unnamed;

import android.view.Gravity;
import android.util.TypedValue;
import android.graphics.Color;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import org.nown.app.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Serves as click listener for its own send and close views and as TaskDispatcher listener while
 * registered.
 */
public final class SharePopupWindow extends BasePopupWindow implements View.OnClickListener, TaskDispatcher.Listener {

    public transient char spareChar;
    public transient long spareStamp;
    public UIBaseSetPswRichViewControllerView roomAvatarView;
    public TextView userNameView;
    public ImageView closeView;
    public TextView momentTextView;
    public LinearLayout picContainer;
    public TextView songTitleView;
    public UIBaseSetPswRichViewControllerView momentAvatarView;
    public TextView momentNickView;
    public LinearLayout soundLayout;
    public EditText inputView;
    public ImageView sendView;
    public RelativeLayout songLayout;
    /**
     * Item to send, set by bindData. Its title is overwritten with the input text when sending.
     */
    public MediaItem mediaItem;
    /**
     * Recipient user id taken from the bound profile. It is reused in the success event and the
     * stored record.
     */
    public int targetId;
    /**
     * True between a send click made without an active session and the next successful event.
     * While it is true, dismiss keeps the listener registered.
     */
    public boolean pendingSend;
    /**
     * Inflated once in the constructor. bindData rebuilds parts of it and requests a new layout.
     */
    public final View contentRoot;

    public SharePopupWindow(Context context) {
        super(context);
        this.contentRoot = LayoutInflater.from(context).inflate(R.layout.mihaa_pop_share_song, (ViewGroup) null);
        setContentView(this.contentRoot);
        // The width is fixed at 297 dp, converted to pixels.
        setWidth(Dimens2.dpToPx(297.0f));
        // initViews looks up children of contentRoot, so it must run after the inflation above.
        initViews();
    }

    private void initViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View root = this.contentRoot;
        this.songLayout = (RelativeLayout) root.findViewById(R.id.mihaa_rl_song);
        this.roomAvatarView = (UIBaseSetPswRichViewControllerView) root.findViewById(R.id.mihaa_riv_room_avatar);
        this.userNameView = (TextView) root.findViewById(R.id.mihaa_tv_user_name);
        this.closeView = (ImageView) root.findViewById(R.id.mihaa_iv_close);
        RelativeLayout roomLayout = (RelativeLayout) root.findViewById(R.id.mihaa_rl_room);
        this.momentTextView = (TextView) root.findViewById(R.id.mihaa_tvMomentText);
        this.picContainer = (LinearLayout) root.findViewById(R.id.mihaa_ll_pic);
        this.songTitleView = (TextView) root.findViewById(R.id.mihaa_tvSongTitle);
        this.momentAvatarView = (UIBaseSetPswRichViewControllerView) root.findViewById(R.id.mihaa_riv_moment_avatar);
        this.momentNickView = (TextView) root.findViewById(R.id.mihaa_tv_moment_nick);
        this.soundLayout = (LinearLayout) root.findViewById(R.id.mihaa_ll_sound_bg);
        this.inputView = (EditText) root.findViewById(R.id.mihaa_edit_activity_et);
        this.sendView = (ImageView) root.findViewById(R.id.mihaa_iv_send);
        this.sendView.setEnabled(true);
        // Send and close both route to onClick, which tells them apart by view id.
        this.sendView.setOnClickListener(this);
        this.closeView.setOnClickListener(this);
        // The tip is set as real text, not as a hint, so sending without editing uses the tip
        // string as the title.
        this.inputView.setText(ResourceStrings.getString(R.string.mihaa_share_song_tip));
    }

    private void sendShare() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The text is read before the asynchronous send. The callback captures it later for the
        // record content.
        String obj = this.inputView.getText().toString();
        // Without a bound item, nothing is sent and no callback runs.
        if (this.mediaItem != null) {
            this.mediaItem.setTitle(obj);
            // Sends the item to targetId. Only onSuccess acts on the outcome.
            ImSessionManager.getInstance().sendMomentMessage(this.mediaItem, this.targetId, new V2TIMSendCallback<V2TIMMessage>() {
                public transient float spareRatio;
                public transient char spareChar;
                public transient long spareStamp;

                public void reset() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                public float ratioOf(char c) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1.0F;
                }

                public int compareStamps(long first, long second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                @Override
                public void onError(int i, String msg) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                @Override
                public void onProgress(int progress) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // The top activity is finished only when it exists and is neither finishing
                    // nor destroyed.
                    Activity topActivity = ActivityRouter.getTopActivity();
                    if (topActivity != null && !topActivity.isFinishing() && !topActivity.isDestroyed()) {
                        topActivity.finish();
                    }
                    // Publishes event 10103 marked successful, carrying the app name and the
                    // recipient id, to all TaskDispatcher listeners.
                    TaskDispatcher.Event event = new TaskDispatcher.Event(10103);
                    event.channel = ResourceStrings.getString(R.string.mihaa_app_name);
                    event.userId = SharePopupWindow.this.targetId;
                    event.success = true;
                    TaskDispatcher.getInstance().dispatch(event);
                    SearchResultItem item = new SearchResultItem();
                    item.targetId = SharePopupWindow.this.targetId;
                    item.timestamp = System.currentTimeMillis();
                    // Empty input is stored as the share-moment string rather than as an empty
                    // record.
                    item.content = TextUtils.isEmpty(obj) ? ResourceStrings.getString(R.string.mihaa_share_moment) : obj;
                    // A record is written through RecordDao only for a non-zero target id.
                    if (item.targetId != 0) {
                        RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).addAmount(item, 0);
                    }
                    ToastUtil.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_share_success));
                }
            });
        }
    }

    @Override
    public void onEvent(TaskDispatcher.Event event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Any successful event while a send is pending triggers the send, and other events are
        // skipped. Clearing the flag and unregistering make the deferred send run only once.
        if (event.success && this.pendingSend) {
            sendShare();
            this.pendingSend = false;
            TaskDispatcher.getInstance().unregister(this);
        }
    }

    public void noteChars(char first, char second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int fixedCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public void dismiss() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.dismiss();
        // Stops event delivery once the popup is closed, unless a send is still pending.
        if (!this.pendingSend) {
            TaskDispatcher.getInstance().unregister(this);
        }
    }

    /**
     * Fills every view from the profile and the item and rebuilds the image strip. Both arguments
     * must be non-null. Because picContainer is emptied first, calling it again replaces the
     * images instead of adding to them.
     */
    public void bindData(FeedItem userProfile, MediaItem mediaItem) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.targetId = userProfile.getUserId();
        this.mediaItem = mediaItem;
        ImageLoaderProxy.getInstance().displayInImageView(userProfile.getAvatarUrl(), this.roomAvatarView);
        this.userNameView.setText(userProfile.getNickname());
        this.songTitleView.setText(mediaItem.getSummary());
        ImageLoaderProxy.getInstance().displayInImageView(mediaItem.getCoverUrl(), this.momentAvatarView);
        this.momentNickView.setText(mediaItem.getAuthor());
        // Default background for the sound block. It is replaced by the share variant below
        // whenever there are tag images.
        this.soundLayout.setBackgroundResource(R.drawable.mihaa_shape_dynamic_sound_bg);
        // The sound block shows only for a non-empty song
        // name that does not contain the fixed marker string.
        this.soundLayout.setVisibility((!TextUtils.isEmpty(mediaItem.getSummary()) && !mediaItem.getSummary().contains(StringDecoder.decode("AQcLQg==="))) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(mediaItem.getSummary())) {
            this.songTitleView.setText(mediaItem.getSummary());
        }
        this.picContainer.removeAllViews();
        // The strip shows only when tags exist. songLayout then shows when either the strip or the
        // sound block is visible, and that state drives the text line limits and corner flags
        // below.
        this.picContainer.setVisibility((mediaItem.getTags() == null || mediaItem.getTags().size() <= 0) ? View.GONE : View.VISIBLE);
        this.songLayout.setVisibility((this.picContainer.getVisibility() == View.VISIBLE || this.soundLayout.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
        String content = mediaItem.getSubtitle();
        Context context = this.context;
        CharSequence styled = TextDrawables.build(context, content, 15);
        this.momentTextView.setText(styled);
        // An empty styled subtitle hides the text view. With songLayout visible the text is held
        // to one line, otherwise to three.
        this.momentTextView.setVisibility(styled.length() == 0 ? View.GONE : View.VISIBLE);
        this.momentTextView.setSingleLine(this.songLayout.getVisibility() == View.VISIBLE);
        this.momentTextView.setMaxLines(this.songLayout.getVisibility() == View.VISIBLE ? 1 : 3);
        if (mediaItem.getTags() != null) {
            // At most four images are shown. Cell size follows the count: 1 image gives 240×120
            // dp, 2 give 120×120, 3 give 80×80 and 4 give 60×60.
            int size = mediaItem.getTags().size();
            if (size > 4) {
                size = 4;
            }
            int width = Dimens2.dpToPx(240.0f);
            int height = Dimens2.dpToPx(120.0f);
            if (size != 0) {
                if (size != 2) {
                    if (size != 3) {
                        if (size == 4) {
                            width = Dimens2.dpToPx(60.0f);
                            height = Dimens2.dpToPx(60.0f);
                        }
                    } else {
                        width = Dimens2.dpToPx(80.0f);
                        height = Dimens2.dpToPx(80.0f);
                    }
                } else {
                    width = Dimens2.dpToPx(120.0f);
                    height = Dimens2.dpToPx(120.0f);
                }
            } else {
                // An empty tag list keeps the strip hidden and adds no cells.
                this.picContainer.setVisibility(View.GONE);
            }
            // Any images switch the sound block to its share background.
            if (size > 0) {
                this.soundLayout.setBackgroundResource(R.drawable.mihaa_shape_share_dynamic_sound_bg);
                for (int i3 = 0; i3 < size; i3++) {
                    RoundedCorners corners = new RoundedCorners(Dimens2.dpToPx(7.0f));
                    // Let S be whether the sound block is visible. With several images, the first
                    // gets corner flags (false, true, S, true), the last gets (true, false, true,
                    // S) and middle ones get all true. A single image gets (false, false, S, S).
                    if (size >= 2 && i3 == 0) {
                        corners.setCorners(false, true, this.soundLayout.getVisibility() == View.VISIBLE, true);
                    } else if (size < 2 || i3 != size - 1) {
                        if (size >= 2) {
                            corners.setCorners(true, true, true, true);
                        } else if (size == 1) {
                            if (this.soundLayout.getVisibility() == View.VISIBLE) {
                                corners.setCorners(false, false, true, true);
                            } else {
                                corners.setCorners(false, false, false, false);
                            }
                        }
                    } else {
                        corners.setCorners(true, false, true, this.soundLayout.getVisibility() == View.VISIBLE);
                    }
                    // The same default drawable stands in while loading, on error and for a
                    // missing source.
                    DisplayOptions options = new DisplayOptions.Builder().transform(corners).placeholderRes(R.drawable.mihaa_default_diagram_logo).errorRes(R.drawable.mihaa_default_diagram_logo).fallbackRes(R.drawable.mihaa_default_diagram_logo).build();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    ImageView imageView = new ImageView(context);
                    ImageLoaderProxy.getInstance().displayWithTransform(mediaItem.getTags().get(i3), imageView, options);
                    // With more than four tags, the fourth cell becomes an overlay instead of a
                    // plain image. It stacks the image and a centred white 17 dp label made of a
                    // decoded prefix and the number of hidden tags, so 7 tags show 3.
                    if (mediaItem.getTags().size() <= 4 || i3 != size - 1) {
                        this.picContainer.addView(imageView, layoutParams);
                    } else {
                        RelativeLayout relativeLayout = new RelativeLayout(context);
                        relativeLayout.addView(imageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        TextView textView = new TextView(context);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextColor(Color.WHITE);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
                        textView.setText(StringDecoder.decode("RA===") + (mediaItem.getTags().size() - 4));
                        // The overlay background depends on whether the sound block is visible,
                        // matching the corner flags above.
                        textView.setBackgroundResource(this.soundLayout.getVisibility() == View.VISIBLE ? R.drawable.mihaa_shape_share_moment_more_pic2 : R.drawable.mihaa_shape_share_moment_more_pic3);
                        relativeLayout.addView(textView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        this.picContainer.addView(relativeLayout, layoutParams);
                    }
                }
            }
        }
        // Re-measures the root, since children were rebuilt and visibilities changed.
        this.contentRoot.requestLayout();
    }

    /**
     * Binds before showing so the first frame has content. The event registration made here is
     * undone in dismiss, or after a pending send has run.
     */
    public void showAt(View view, int gravity, int x, int y, FeedItem userProfile, MediaItem mediaItem) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        bindData(userProfile, mediaItem);
        showAtLocation(view, gravity, x, y);
        TaskDispatcher.getInstance().register(this, -400);
    }

    @Override
    public void onClick(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int id = view.getId();
        if (id == R.id.mihaa_iv_close) {
            dismiss();
        } else if (id == R.id.mihaa_iv_send) {
            // Without an active session the send is deferred. A session is requested and
            // pendingSend is set, so the dismiss below keeps the listener registered until onEvent
            // sends.
            if (!UserSession.isStatusActive()) {
                SessionManager2.getInstance().ensureSession();
                this.pendingSend = true;
            } else {
                sendShare();
            }
            // The popup closes right after either branch. A deferred send still runs later from
            // onEvent.
            dismiss();
        }
    }
}
