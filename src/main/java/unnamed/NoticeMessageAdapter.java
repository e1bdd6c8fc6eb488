/*
 * Binds notice rows in a RecyclerView, where each item is a RecorderSettings whose fields supply
 * the avatar, nickname, time, comment body and message text. onCreateViewHolder inflates one
 * layout into a NoticeViewHolder, which caches the row's views and hides the private-message and
 * thank views. onBindViewHolder fills those views and attaches click listeners that capture the
 * bound item. The viewType fixed in the constructor decides how the text line is built and which
 * action views and listeners a row gets. Most taps start activities with ids taken from the item,
 * while reply taps go to the ActionListener set through setListener.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.ActionCardLiveRelatedConversationModel;
import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveSaaSFeedNoticeCellActivity;
import subarea.filepath.frames.fecth.zipcode.subheader.UStickerStatActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class NoticeMessageAdapter extends BaseRecyclerAdapter {
    /**
     * Used both to inflate rows and as the starting context for every activity a click launches.
     */
    public final Context context;
    /**
     * Null until setListener is called; reply taps check it at tap time, so a listener set later
     * also applies to rows already bound.
     */
    public ActionListener listener;
    /**
     * Fixed for the adapter's life, so every row takes the same branch in onBindViewHolder; it is
     * separate from the viewType argument of onCreateViewHolder, which is ignored.
     */
    public final int viewType;
    public transient float scale;
    public transient char marker;
    public transient long timestamp;

    /**
     * Receives reply taps with the item's frameRate as targetId, videoBitRate as type, rotation as
     * rank and label as nickname.
     */
    public interface ActionListener {
        void onActionSelected(int targetId, int type, int rank, String nickname);
    }

    /**
     * Looks every row view up once by id so binding does no lookups; the layout must contain the
     * private-message and thank ids, or the setVisibility calls in the constructor throw
     * NullPointerException.
     */
    public static final class NoticeViewHolder extends RecyclerView.ViewHolder {
        public transient float scale;
        public transient char marker;
        public transient long timestamp;
        public final UIBaseSetPswRichViewControllerView avatarView;
        public final ActionCardLiveRelatedConversationModel commentImage;
        public final TextView commentText;
        public final RelativeLayout endLayout;
        public final TextView privateMessage;
        public final TextView replyText;
        public final TextView songText;
        public final TextView text;
        public final TextView thankText;
        public final TextView timeText;
        public final TextView userNick;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            this.avatarView = (UIBaseSetPswRichViewControllerView) itemView.findViewById(R.id.mihaa_riv_user_avatar);
            this.commentText = (TextView) itemView.findViewById(R.id.mihaa_tv_comment_text);
            this.commentImage = (ActionCardLiveRelatedConversationModel) itemView.findViewById(R.id.mihaa_iv_comment_image);
            this.songText = (TextView) itemView.findViewById(R.id.mihaa_tv_comment_song);
            this.endLayout = (RelativeLayout) itemView.findViewById(R.id.mihaa_rl_end);
            this.userNick = (TextView) itemView.findViewById(R.id.mihaa_tv_user_nick);
            this.timeText = (TextView) itemView.findViewById(R.id.mihaa_tv_time);
            this.text = (TextView) itemView.findViewById(R.id.mihaa_tv_text);
            this.privateMessage = (TextView) itemView.findViewById(R.id.mihaa_tv_send_msg);
            // The private-message and thank views start hidden.
            this.privateMessage.setVisibility(View.GONE);
            this.privateMessage.setText(ResourceStrings.getString(R.string.mihaa_private_message));
            this.replyText = (TextView) itemView.findViewById(R.id.mihaa_tv_reply);
            // The thank view comes back from HashUtils2.setTextAndFindView, given the
            // mihaa_recovery string, the reply view, the row root and the thank id; it is then
            // hidden and labelled like the private-message view.
            TextView textView = (TextView) HashUtils2.setTextAndFindView(R.string.mihaa_recovery, this.replyText, itemView, R.id.mihaa_tv_thank);
            this.thankText = textView;
            textView.setVisibility(View.GONE);
            this.thankText.setText(ResourceStrings.getString(R.string.mihaa_thank));
            LinearLayout contentLayout = (LinearLayout) itemView.findViewById(R.id.mihaa_ll_content);
        }

        public long offsetBetween(float start, float end) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public int itemCount() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public long computeId(long previousId) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    public NoticeMessageAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    /**
     * May be called before or after binding; passing null turns reply taps into no-ops.
     */
    public void setListener(ActionListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new NoticeViewHolder(LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_notice_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object object) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecorderSettings item = (RecorderSettings)object;
        NoticeViewHolder itemViewHolder = (NoticeViewHolder)holder;
        // Avatar image is loaded from item.fileName, and the time line is formatted from
        // item.durationMillis with its weekday.
        ImageLoaderProxy.getInstance().displayInImageView(item.fileName, itemViewHolder.avatarView);
        itemViewHolder.userNick.setText(item.label);
        itemViewHolder.timeText.setText(TimeFormatter.formatDateWithWeekday(item.durationMillis));

        // One listener instance serves avatar, time and nickname, so all three open
        // AudioKit6AKDripActivity with the same item.frameRate.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public transient int count;
            public transient float scale;

            public float scaleAt(int index) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public int countBetween(float start, float end) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            // Reads the item captured at this bind. A recycled holder gets a new listener
            // on its next bind, so a tap never acts on a previously bound item.
            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                AudioKit6AKDripActivity.start(NoticeMessageAdapter.this.context, item.frameRate);
            }
        };
        itemViewHolder.avatarView.setOnClickListener(onClickListener);
        itemViewHolder.timeText.setOnClickListener(onClickListener);
        itemViewHolder.userNick.setOnClickListener(onClickListener);
        // Tapping the end area opens the details screen, passing rotation first and then
        // frameRate.
        itemViewHolder.endLayout.setOnClickListener(new View.OnClickListener() {
            public transient long timestamp;
            public transient int count;
            public transient float scale;

            public long currentTimestamp() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public float scaleAt(int index) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public int countBetween(float start, float end) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Context context = NoticeMessageAdapter.this.context;
                LiveSaaSFeedNoticeCellActivity.startDetails(context, item.rotation, item.frameRate);
            }
        });
        // 0 shows a text comment, 1 an image, 2 a song; other values leave the views as they are
        if (item.quality == 1) {
            itemViewHolder.commentImage.setVisibility(View.VISIBLE);
            itemViewHolder.commentText.setVisibility(View.GONE);
            itemViewHolder.songText.setVisibility(View.GONE);
            // The same mimeType field carries the image source for quality 1 and the displayed
            // text for qualities 0 and 2.
            ImageLoaderProxy.getInstance().displayInImageView(item.mimeType, itemViewHolder.commentImage);
        } else if (item.quality == 2) {
            itemViewHolder.commentImage.setVisibility(View.GONE);
            itemViewHolder.commentText.setVisibility(View.GONE);
            itemViewHolder.songText.setVisibility(View.VISIBLE);
            itemViewHolder.songText.setText(item.mimeType);
        } else if (item.quality == 0) {
            itemViewHolder.commentImage.setVisibility(View.GONE);
            itemViewHolder.commentText.setVisibility(View.VISIBLE);
            itemViewHolder.songText.setVisibility(View.GONE);
            itemViewHolder.commentText.setText(item.mimeType);
        }
        // Views a branch never touches keep the state set by the holder constructor or the layout;
        // for example, viewType 5 never shows the private-message view, which stays hidden from
        // construction. A viewType other than 1, 2, 4 or 5 sets no message text and adds no
        // listeners beyond the shared ones above.
        int i = this.viewType;
        if (i == 1) {
            itemViewHolder.replyText.setVisibility(View.VISIBLE);
            itemViewHolder.privateMessage.setVisibility(View.VISIBLE);
            // Only viewType 1 shows the private-message and reply actions; a private-message tap
            // opens ValkyrieGeometricalChordSegmentActivity with item.frameRate.
            itemViewHolder.privateMessage.setOnClickListener(new View.OnClickListener() {
                public transient char marker;
                public transient long timestamp;

                public float scaleBetween(char first, char second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1.0F;
                }

                public long currentTimestamp() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                @Override
                public void onClick(View v) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    ValkyrieGeometricalChordSegmentActivity.start(NoticeMessageAdapter.this.context, item.frameRate);
                }
            });
            itemViewHolder.replyText.setOnClickListener(new View.OnClickListener() {
                public transient float scale;
                public transient char marker;
                public transient long timestamp;

                public int countFor(float value) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                public long timestampBetween(char first, char second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                public float currentScale() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1.0F;
                }

                @Override
                public void onClick(View v) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // With no listener set, a reply tap does nothing; the field is read into a
                    // local before the call.
                    if (NoticeMessageAdapter.this.listener != null) {
                        ActionListener actionListener = NoticeMessageAdapter.this.listener;
                        // Passes frameRate, videoBitRate, rotation and label, in the order
                        // of onActionSelected's parameters.
                        actionListener.onActionSelected(item.frameRate, item.videoBitRate, item.rotation, item.label);
                    }
                }
            });
            // keyPath is parsed as HTML while thumbnailPath is appended as plain text; for example
            // keyPath "<b>Ann</b>" with thumbnailPath " replied" shows a bold "Ann" followed by "
            // replied".
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(Html.fromHtml(item.keyPath));
            builder.append(item.thumbnailPath);
            itemViewHolder.text.setText(builder);
        } else if (i == 2 || i == 4) {
            itemViewHolder.thankText.setVisibility(View.GONE);
            itemViewHolder.privateMessage.setVisibility(View.GONE);
            itemViewHolder.replyText.setVisibility(View.GONE);
            itemViewHolder.text.setText(item.keyPath + item.thumbnailPath);
        } else if (i == 5) {
            itemViewHolder.replyText.setVisibility(View.GONE);
            itemViewHolder.thankText.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            // giftName is built from item.title, the fixed string and then item.sampleRateScale;
            // giftCount is built from item.maxSizeBytes with an empty string.
            BuilderConcat.appendValueAndKey(builder, item.title, "Two==");
            String giftName = builder.append(item.sampleRateScale).toString();
            StringBuilder builder1 = new StringBuilder();
            String giftCount = StringBuilders.appendAndBuild(item.maxSizeBytes, "", builder1);
            // Both values are formatted into the mihaa_send_gift_msg resource through
            // UserBadgeUtils.formatSafe, and the result is parsed as HTML, so the resource may
            // carry markup.
            itemViewHolder.text.setText(Html.fromHtml(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_send_gift_msg), giftName, giftCount)));
            itemViewHolder.thankText.setOnClickListener(new View.OnClickListener() {
                public transient int count;
                public transient float scale;

                public int itemCount() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                public void applyScale(float value) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                @Override
                public void onClick(View v) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // Queries gift status by the item's frameRate and title.
                    ImSessionManager.getInstance().queryGiftStatus(item.frameRate, item.title);
                }
            });
            // A click on the whole row is set up only in this branch; it opens
            // UStickerStatActivity with item.rotation and item.iFrameInterval.
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public transient long timestamp;
                public transient int count;
                public transient float scale;

                public long combine(long first, long second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                public long currentTimestamp() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                public int countFor(float value) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                @Override
                public void onClick(View v) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    UStickerStatActivity.companion.launch(NoticeMessageAdapter.this.context, item.rotation, item.iFrameInterval);
                }
            });
        }
    }

    public void adjustOffset(float scrollX, float scrollY) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public long computeId(long previousId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }
}
