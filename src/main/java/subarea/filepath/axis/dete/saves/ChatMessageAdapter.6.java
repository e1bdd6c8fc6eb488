package subarea.filepath.axis.dete.saves;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewStub;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.tencent.imsdk.v2.V2TIMMessage;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.QOfflineMapView;
import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import unnamed.ImageOptionsHolder;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.Dimens2;
import unnamed.AudioPlayer2;
import unnamed.ActivityRouter;
import unnamed.ViewClickListener2;
import unnamed.BaseSelectableAdapter;
import unnamed.HashUtils2;
import unnamed.MessageViewHelper;
import unnamed.ClickCallback2;

/**
 * Message list adapter for chat; it also acts as the click, long-click and audio player listener,
 * so one instance serves every row it binds.
 */
public final class ChatMessageAdapter
        extends BaseSelectableAdapter<V2TIMMessage>
        implements View.OnClickListener, View.OnLongClickListener, AudioPlayer2.PlayerListener {

    /** 上下文对象 */
    public final Context context;
    /** 播放器 */
    public AudioPlayer2 voicePlayer;
    public String label;
    public final ImageOptionsHolder cacheHelper = new ImageOptionsHolder();
    public MessageActionListener listener;
    /**
     * Starts at -1, which is outside any valid adapter position, so no row matches it until a
     * position is assigned.
     */
    public int selectedPosition = -1;
    public boolean selectionMode;
    public MessageViewHelper loadingDialog;
    public transient long spareLong;
    public transient int spareInt;

    /**
     * Receiver for user actions on chat rows; each callback that concerns a message is handed that
     * message.
     */
    public interface MessageActionListener {
        void onAvatarClick(View view, V2TIMMessage message);

        void onImageClick(String view);

        void onItemAction(V2TIMMessage message, int action);

        void onCourtingAction(V2TIMMessage message, int code, int num, int page, int size,
                             String sort, String status, String keyword);

        void onDismiss2();
    }

    // ==================== 通用的 ViewHolder 基类 ====================

    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        public final TextView timeText;
        public final TextView selfTipText;
        public LinearLayout selfContainer;
        public QOfflineMapView selfAvatar;
        public TextView selfBubble;
        public LinearLayout oppositeContainer;
        public QOfflineMapView oppositeAvatar;
        public TextView oppositeBubble;
        public final ViewStub oppositeStub;
        public final ViewStub selfStub;
        public final LinearLayout timeContainer;
        public boolean selfInflated;
        public boolean oppositeInflated;
        public ProgressBar sendProgress;
        public ImageView sendFailed;
        public transient float spareFloat;
        public transient char spareChar;
        public transient long spareLong;

        /**
         * Only the time row, tip text and the two stubs are bound here; the self and opposite
         * fields stay null until inflateSelfView or inflateOppositeView runs.
         */
        public ChatViewHolder(View root) {
            super(root);
            timeContainer = root.findViewById(R.id.mihaa_chat_time);
            timeText = root.findViewById(R.id.mihaa_chat_time_tv);
            selfTipText = root.findViewById(R.id.mihaa_tv_self_tip);
            oppositeStub = root.findViewById(R.id.mihaa_viewStubOpposite);
            selfStub = root.findViewById(R.id.mihaa_viewStubSelf);
        }

        /**
         * Static accessors let binding code check whether a side was already inflated, so each
         * holder inflates its stub at most once.
         */
        public static boolean isOppositeInflated(ChatViewHolder holder) {
            return holder.oppositeInflated;
        }

        public static boolean isSelfInflated(ChatViewHolder holder) {
            return holder.selfInflated;
        }

        /**
         * Inflates the self-side stub on first call and binds its views; subclasses call this
         * first, then look up their own views in the returned view.
         */
        public View inflateSelfView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Set before the lookups so the flag reads true on every call, including when the stub
            // is already consumed and itemView is searched instead.
            selfInflated = true;
            View view;
            // A ViewStub loses its parent once inflated, and inflating it again throws, so a
            // second call falls back to searching the whole item view.
            if (selfStub != null && selfStub.getParent() != null) {
                view = selfStub.inflate();
            } else {
                view = itemView;
            }
            selfContainer = view.findViewById(R.id.mihaa_self_ll);
            selfAvatar = view.findViewById(R.id.mihaa_self_portrait);
            // The avatar and bubble are optional in the layout, so both are null-checked before
            // use.
            if(selfAvatar != null) {
                selfAvatar.setMaskStyle(1.0F, -1);
            }
            selfBubble = view.findViewById(R.id.mihaa_self_text_bubble);
            if(selfBubble != null) {
                // Caps the bubble at screen width minus 120dp: if dp2px(120f) gives 360 on a
                // 1080-pixel screen, the bubble is at most 720 pixels wide.
                selfBubble.setMaxWidth(Dimens2.screenWidth() - Dimens2.dp2px(120f));
            }
            sendProgress = view.findViewById(R.id.mihaa_self_send_progress);
            sendFailed = view.findViewById(R.id.mihaa_self_send_failed);
            return view;
        }

        public View inflateOppositeView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            oppositeInflated = true;
            View view;
            // Same one-time inflate rule as the self side: after the first call the stub has no
            // parent and itemView is searched.
            if (oppositeStub != null && oppositeStub.getParent() != null) {
                view = oppositeStub.inflate();
            } else {
                view = itemView;
            }
            oppositeContainer = view.findViewById(R.id.mihaa_opposite_ll);
            oppositeAvatar = view.findViewById(R.id.mihaa_opposite_portrait);
            if(oppositeAvatar != null) {
                oppositeAvatar.setMaskStyle(1.0F, -1);
            }
            oppositeBubble = view.findViewById(R.id.mihaa_opposite_text_bubble);
            if(oppositeBubble != null) {
                oppositeBubble.setMaxWidth(Dimens2.screenWidth() - Dimens2.dp2px(120f));
            }
            return view;
        }

        public void consumeFloat(float f1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public long charPairCode(char c1, char c2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public int getViewType() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    }

    // ==================== 语音消息 ViewHolder ====================

    /**
     * 语音消息的视图容器
     */
    public final class VoiceMessageViewHolder extends ChatViewHolder {
        public LinearLayout selfBubble2;
        public LinearLayout oppositeBubble2;
        public ImageView oppositeUnread;
        public VSVoiceBusinessUIDataSourceView selfAni;
        public VSVoiceBusinessUIDataSourceView oppositeAni;
        public transient long spareLong;
        public transient int spareInt;
        public transient float spareFloat;

        public VoiceMessageViewHolder(View root) {
            super(root);
        }

        /**
         * Static bridges for callers outside the holder; each needs the matching side inflated
         * first, because the animation field is null until then.
         */
        public static void stopOppositeAniOf(VoiceMessageViewHolder holder) {
            holder.stopOppositeAni();
        }

        public static void stopSelfAniOf(VoiceMessageViewHolder holder) {
            holder.stopSelfAni();
        }

        /**
         * Rewinds the opposite animation to its first frame; this fails if inflateOppositeView has
         * not run yet.
         */
        private void stopOppositeAni() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            oppositeAni.stepToFrame(0, false);
        }

        private void stopSelfAni() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            selfAni.stepToFrame(0, false);
        }

        @Override
        public View inflateSelfView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            View view = super.inflateSelfView();
            // 不显示文字气泡背景
            selfBubble.setBackground(null);
            // 语音气泡布局
            selfBubble2 = view.findViewById(R.id.mihaa_self_bubble);
            // The voice layout must contain this animation view, because it is configured right
            // away with no null check.
            selfAni = view.findViewById(R.id.mihaa_self_text_ani);
            selfAni.setSource(StringDecoder.decode("HAQAT0ECHgZPAjYcDx8NHUhDBwcWD3EQDAkALhkdDk0LQQQYSQI=="));
            // The int argument tells the shared click listener which side fired: 1 for self, 0 for
            // opposite.
            selfAni.setCallback(new ViewClickListener2(this, 1));
            // Plays once per trigger; the stop helpers then return it to frame 0.
            selfAni.setLooping(false);
            return view;
        }

        @Override
        public View inflateOppositeView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            View view = super.inflateOppositeView();
            // 不显示文字气泡背景
            oppositeBubble.setBackground(null);
            // 语音气泡布局
            oppositeBubble2 = view.findViewById(R.id.mihaa_opposite_bubble);
            oppositeUnread = view.findViewById(R.id.mihaa_opposite_unread);
            oppositeAni = view.findViewById(R.id.mihaa_opposite_text_ani);
            oppositeAni.setSource(StringDecoder.decode("HAQAT0ECHgZPAjYcDx8NHUhDBwcWD3EMGRUJAgYGAnEYAB4NS00aEwEQ="));
            // 0 marks the opposite side for the shared click listener.
            oppositeAni.setCallback(new ViewClickListener2(this, 0));
            oppositeAni.setLooping(false);
            return view;
        }

        public void consumeLong(long l1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public float intPairFactor(int i1, int i2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long unitLong() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    /**
     * 系统消息 ViewHolder
     */
    public static final class SystemMessageHolder extends RecyclerView.ViewHolder {
        public transient int spareInt;
        public transient float spareFloat;
        public final TextView sysMsgView;

        public SystemMessageHolder(View itemView) {
            super(itemView);
            sysMsgView = itemView.findViewById(R.id.mihaa_tv_sys_msg);
            // The text is fixed at construction, so every row bound to this holder shows the same
            // tip regardless of the message.
            sysMsgView.setText(ResourceStrings.getString(R.string.mihaa_version_unsupported_tip));
        }

        public void noop() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public float floatFactor(float f1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
    }

    /**
     * 图片消息 ViewHolder
     */
    public final class ImageMessageViewHolder extends ChatViewHolder {
        public ImageView selfImage;
        public ImageView oppositeImage;
        public TextView selfImageTip;
        public TextView oppositeImageTip;
        public transient float spareFloat;
        public transient char spareChar;
        public transient long spareLong;

        public ImageMessageViewHolder(View root) {
            super(root);
        }

        @Override
        public View inflateSelfView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            View view = super.inflateSelfView();
            // These views are looked up only after the stub is inflated, so they stay null for a
            // side that was never inflated.
            selfImage = view.findViewById(R.id.mihaa_iv_self_image);
            selfImageTip = view.findViewById(R.id.mihaa_tv_self_image);
            return view;
        }

        @Override
        public View inflateOppositeView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            View view = super.inflateOppositeView();
            oppositeImage = view.findViewById(R.id.mihaa_iv_opposite_image);
            oppositeImageTip = view.findViewById(R.id.mihaa_tv_opposite_image);
            return view;
        }

        public int floatPairIndex(float f1, float f2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public long unitLong() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public long longValue(long l1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    /**
     * 带拒绝/同意按钮的消息 ViewHolder
     */
    public final class BubbleMessageViewHolder extends ChatViewHolder {
        public TextView titleText;
        public TextView rejectText;
        public TextView agreeText;
        public transient int spareInt;
        public transient float spareFloat;

        public BubbleMessageViewHolder(View view) {
            super(view);
        }

        /**
         * Only the opposite side is overridden, so the title and button fields are set only after
         * inflateOppositeView and stay null for self-side rows.
         */
        @Override
        public View inflateOppositeView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            View view = super.inflateOppositeView();
            titleText = view.findViewById(R.id.mihaa_tv_text);
            rejectText = view.findViewById(R.id.mihaa_tv_reject);
            // 给拒绝按钮设置文字，并取出同意按钮
            agreeText = (TextView) HashUtils2.setTextAndFind(R.string.mihaa_reject, rejectText, view,
                    R.id.mihaa_tv_agree);
            // The reject text is set inside the helper call; the agree text is set here on the
            // view that call returned.
            agreeText.setText(ResourceStrings.getString(R.string.mihaa_agree));
            return view;
        }

        public void noop() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public float floatFactor(float f1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
    }

    /**
     * 生日邀请消息 ViewHolder
     */
    public final class BirthdayInviteViewHolder extends ChatViewHolder {
        public transient char spareChar;
        public transient long spareLong;
        public final TextView timeText2;
        public final TextView roomText;
        public final TextView time1Text;
        public final TextView room1Text;
        public final TextView goRoomView;

        public BirthdayInviteViewHolder(View view) {
            super(view);
            // These lookups run in the constructor rather than after a stub inflate, so the views
            // must be in the item layout itself to be found.
            timeText2 = view.findViewById(R.id.mihaa_tv_time);
            // 每次调用给前一个视图设置文字，并取出下一个视图
            roomText = (TextView) HashUtils2.setTextAndFind(R.string.mihaa_birthday_memorial_day_invite,
                    (TextView) view.findViewById(R.id.mihaa_tv_invite), view, R.id.mihaa_tv_room);
            // The text goes on the go-to-room view and the returned view is stored as time1Text;
            // the pairing follows the helper's set-then-find order.
            time1Text = (TextView) HashUtils2.setTextAndFind(R.string.mihaa_birthday_party_invite_text,
                    (TextView) view.findViewById(R.id.mihaa_tv_go_to_room), view, R.id.mihaa_tv_time1);
            room1Text = (TextView) HashUtils2.setTextAndFind(R.string.mihaa_birthday_memorial_day_invite,
                    (TextView) view.findViewById(R.id.mihaa_tv_invite1), view, R.id.mihaa_tv_room1);
            goRoomView = (TextView) HashUtils2.setTextAndFind(R.string.mihaa_birthday_party_invite_text,
                    (TextView) view.findViewById(R.id.mihaa_tv_go_to_room1), view, R.id.mihaa_iv_go_to_room);
        }

        public static TextView getGoRoomView(BirthdayInviteViewHolder holder) {
            return holder.goRoomView;
        }

        public static TextView getRoomText(BirthdayInviteViewHolder holder) {
            return holder.roomText;
        }

        public static TextView getRoom1Text(BirthdayInviteViewHolder holder) {
            return holder.room1Text;
        }

        public static TextView getTimeText2(BirthdayInviteViewHolder holder) {
            return holder.timeText2;
        }

        public static TextView getTime1Text(BirthdayInviteViewHolder holder) {
            return holder.time1Text;
        }

        public void noop() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public float longFactor(long l1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
    }

    /**
     * CP邀请消息 ViewHolder
     */
    public final class MemorialInviteViewHolder extends ChatViewHolder {
        public transient char spareChar;
        public transient long spareLong;
        public final TextView timeText3;
        public final TextView roomText;
        public final ImageView goRoomIcon;

        public MemorialInviteViewHolder(View view) {
            super(view);
            timeText3 = view.findViewById(R.id.mihaa_tv_time);
            roomText = (TextView) HashUtils2.setTextAndFind(R.string.mihaa_cp_memorial_day_invite,
                    (TextView) view.findViewById(R.id.mihaa_tv_invite), view, R.id.mihaa_tv_room);
            // The helper returns a plain View, and here the found view is cast to ImageView, so
            // that id must refer to an ImageView in this layout.
            goRoomIcon = (ImageView) HashUtils2.setTextAndFind(R.string.mihaa_go_to_cp_room,
                    (TextView) view.findViewById(R.id.mihaa_tv_go_to_room), view, R.id.mihaa_iv_go_to_room);
        }

        public static ImageView getGoRoomIcon(MemorialInviteViewHolder holder) {
            return holder.goRoomIcon;
        }

        public static TextView getRoomText(MemorialInviteViewHolder holder) {
            return holder.roomText;
        }

        public static TextView getTimeText3(MemorialInviteViewHolder holder) {
            return holder.timeText3;
        }

        public float unitFloat() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public int longCode(long l1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    }

    public final class WebShareViewHolder extends ChatViewHolder {
        public transient float spareFloat;
        public transient char spareChar;
        public transient long spareLong;
        public final TextView titleText;
        public final ImageView pictureView;
        public final TextView selfTitleText;
        public final ImageView selfPictureView;

        public WebShareViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.mihaa_tv_opposite_title);
            pictureView = view.findViewById(R.id.mihaa_iv_opposite_web_pic);
            // The share tip text is set through the helper on the opposite tip view; the self tip
            // view is set separately below.
            selfTitleText = (TextView) HashUtils2.setTextAndFind(R.string.mihaa_share_to_you,
                    (TextView) view.findViewById(R.id.mihaa_tv_opposite_web_tip), view, R.id.mihaa_tv_self_web_title);
            selfPictureView = view.findViewById(R.id.mihaa_iv_self_web_pic);
            TextView selfWebTipText = view.findViewById(R.id.mihaa_tv_self_web_tip);
            selfWebTipText.setText(ResourceStrings.getString(R.string.mihaa_share_to_you));
        }

        public static TextView getTitleText(WebShareViewHolder holder) {
            return holder.titleText;
        }

        public static ImageView getPictureView(WebShareViewHolder holder) {
            return holder.pictureView;
        }

        public static TextView getSelfTitleText(WebShareViewHolder holder) {
            return holder.selfTitleText;
        }

        public static ImageView getSelfPictureView(WebShareViewHolder holder) {
            return holder.selfPictureView;
        }

        public void noop() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public int charCode(char c1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public int longPairCode(long l1, long l2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    }

    public final class MomentShareViewHolder extends ChatViewHolder {
        public transient int spareInt;
        public transient float spareFloat;
        public final TextView shareText;
        public final LinearLayout shareTextLayout;
        public final LinearLayout cardLayout;
        public final UIBaseSetPswRichViewControllerView momentAvatar;
        public final TextView momentNick;
        public final TextView momentText;
        public final GridLayout momentPicGrid;
        public final RelativeLayout mediaLayout;

        public MomentShareViewHolder(View view) {
            super(view);

            // The casts require these ids to be a RelativeLayout and a LinearLayout in the layout,
            // or construction throws ClassCastException.
            View view2 = view.findViewById(R.id.mihaa_rl_media);
            mediaLayout = (RelativeLayout) view2;
            shareText = view.findViewById(R.id.mihaa_tv_share_text);
            shareTextLayout = view.findViewById(R.id.mihaa_ll_share_text);

            TextView view3 = view.findViewById(R.id.mihaa_tv_moment_text);
            momentText = view3;
            momentPicGrid = view.findViewById(R.id.mihaa_gl_moment_pic);

            UIBaseSetPswRichViewControllerView riv = view.findViewById(R.id.mihaa_riv_moment_avatar);
            momentAvatar = riv;

            momentNick = view.findViewById(R.id.mihaa_tv_moment_nick);

            View view4 = view.findViewById(R.id.mihaa_ll_card);
            cardLayout = (LinearLayout) view4;
            TextView view5 = view.findViewById(R.id.mihaa_tv_msg_tip);
        }

        public static GridLayout getMomentPicGrid(MomentShareViewHolder holder) {
            return holder.momentPicGrid;
        }

        public static TextView getMomentText(MomentShareViewHolder holder) {
            return holder.momentText;
        }

        public long intCode(int i1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public long floatPairCode(float f1, float f2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    public final class NotificationTipViewHolder extends RecyclerView.ViewHolder {
        public transient long spareLong;
        public transient int spareInt;
        public transient float spareFloat;
        public final TextView noticeTipText;

        public NotificationTipViewHolder(View view) {
            super(view);
            TextView viewTv = view.findViewById(R.id.mihaa_tv_open_notice_tip);
            this.noticeTipText = viewTv;
            // The int argument is the action code the shared callback uses to send the tap to
            // onTipClick.
            viewTv.setOnClickListener(new ClickCallback2(this, 4));
        }

        /**
         * Static entry point for the click callback, since openNotificationSettings is private.
         */
        public static void onTipClick(NotificationTipViewHolder holder, View view) {
            holder.openNotificationSettings(view);
        }

        public static TextView getNoticeTipText(NotificationTipViewHolder holder) {
            return holder.noticeTipText;
        }

        // 打开应用的通知设置页，失败时改为打开应用详情页
        private void openNotificationSettings(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            try {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // The package name and uid are added under both the provider extra keys and the
                // two decoded keys below, so a settings screen reading either key set gets them.
                intent.putExtra("android.provider.extra.APP_PACKAGE", SnsCapaAlbumExport.requireInstance().getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", SnsCapaAlbumExport.requireInstance().getApplicationInfo().uid);
                intent.putExtra(StringDecoder.decode("DgIXcR4OFAVPBAw=="), SnsCapaAlbumExport.requireInstance().getPackageName());
                intent.putExtra(StringDecoder.decode("DgIXcRsGEw==="), SnsCapaAlbumExport.requireInstance().getApplicationInfo().uid);
                ActivityRouter.startActivitySafely(context, intent);
            } catch (Exception e2) {
                e2.printStackTrace();
                Intent intent2 = new Intent();
                intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts(StringDecoder.decode("HxMERQ8IEg==="), SnsCapaAlbumExport.requireInstance().getPackageName(), null));
                // Uses the same context and safe-start helper as the first attempt.
                ActivityRouter.startActivitySafely(context, intent2);
            }
        }

        public float longFactor(long l1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public void consumeInts(int i1, int i2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public int unitInt() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    }

    /**
     * 天数消息 ViewHolder
     */
    public static final class DaysCounterViewHolder extends RecyclerView.ViewHolder {
        public transient float spareFloat;
        public transient char spareChar;
        public transient long spareLong;
        public final TextView daysText;
        public final QOfflineMapView gsvOpposite;
        public final QOfflineMapView gsvSelf;
        public final TextView daysTipsText;

        public DaysCounterViewHolder(View view) {
            super(view);
            daysText = view.findViewById(R.id.mihaa_tv_days);
            gsvOpposite = view.findViewById(R.id.mihaa_gsv_opposite);
            gsvSelf = view.findViewById(R.id.mihaa_gsv_self);
            daysTipsText = view.findViewById(R.id.mihaa_tv_days_tips);
        }

        public long floatCode(float f1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public int charPairIndex(char c1, char c2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public float unitFloat() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
    }
}
