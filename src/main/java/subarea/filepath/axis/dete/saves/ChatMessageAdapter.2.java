package subarea.filepath.axis.dete.saves;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import unnamed.ImageOptionsHolder;
import unnamed.ShareCardData;
import unnamed.ImageLoaderProxy;
import unnamed.GsonUtils;
import unnamed.SaveClickListener;
import unnamed.SavesClickListener;
import unnamed.ResourceStrings;
import unnamed.MessageClickListener;
import unnamed.ClickDispatcher4;
import unnamed.StringDecoder;
import unnamed.AppConfig;
import unnamed.ViewportState;
import unnamed.Dimens2;
import unnamed.ClickDispatcher8;
import unnamed.ActionPayload;
import unnamed.GiftMessage;
import unnamed.DispatchingClickListener;
import unnamed.BubbleImages;
import unnamed.ShareCardClickListener;
import unnamed.RecruitClickListener;
import unnamed.AudioPlayer2;
import unnamed.TextDrawables;
import unnamed.UserBadgeUtils;
import unnamed.UserProfile2;
import unnamed.TimeFormatUtils;
import unnamed.BaseSelectableAdapter;
import unnamed.HashUtils2;
import unnamed.DisplayOptions;
import unnamed.IntentParams;
import unnamed.BitmapTarget;
import unnamed.ClickCallback2;

/**
 * 聊天消息适配器
 * 
 * 负责 RecyclerView 中聊天消息的渲染，支持多种消息类型：
 * - 文本消息
 * - 语音消息（含播放动画和未读红点）
 * - 图片消息（缩略图加载）
 * - 礼物、房间、游戏、招募、动态分享、签到等自定义消息
 * - 撤回消息、系统提示消息
 */
public final class ChatMessageAdapter extends BaseSelectableAdapter<V2TIMMessage> implements View.OnClickListener, View.OnLongClickListener, AudioPlayer2.PlayerListener {

    /**
     * Context used for colours, drawables, emoji formatting and creating the grid ImageViews.
     */
    public final Context context;
    /**
     * Compared with 10000 when binding rows.
     */
    public int conversationId;
    public final LayoutInflater inflater;

    public final UserProfile2 courtingUserInfo;
    /**
     * Profile of the other party in the chat. It may be null, and the binder checks it in most
     * branches.
     */
    public UserProfile2 chatState;
    /**
     * The index of the voice row whose play animation is active. The value -1 means no row is
     * active.
     */
    public int selectedPosition = -1;
    public boolean selectionMode;

    public transient long lastClickTime;
    public transient int clickCount;

    public AudioPlayer2 voicePlayer;

    /** 图片加载选项辅助类 */
    public final ImageOptionsHolder cacheHelper = new ImageOptionsHolder();

    /**
     * Holder for system or tip rows. The constructor sets the "version unsupported" text, so a row
     * whose bind fails still shows a message.
     */
    public static final class SystemMessageHolder extends RecyclerView.ViewHolder {
        public transient int flag;
        public transient float scale;
        public final TextView sysMsgView;

        public SystemMessageHolder(View view) {
            super(view);
            sysMsgView = (TextView) view.findViewById(R.id.mihaa_tv_sys_msg);
            sysMsgView.setText(ResourceStrings.getString(R.string.mihaa_version_unsupported_tip));
        }

        public void refresh() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public float scaleOf(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
    }

    public static final class CpSuccessHolder extends RecyclerView.ViewHolder {
        public transient char marker;
        public transient long stamp;
        public final TextView congratulationsText;

        /**
         * Sets the success-one text from the congratulations string, finds and keeps the
         * success-two view, and labels the go-to-home link.
         */
        public CpSuccessHolder(View view) {
            super(view);
            congratulationsText = (TextView) HashUtils2.setTextAndFindView(R.string.mihaa_congratulations_for_cp,
                    (TextView) view.findViewById(R.id.mihaa_tv_courting_success_one), view,
                    R.id.mihaa_tv_courting_success_two);
            ((TextView) view.findViewById(R.id.mihaa_tv_go_to_cp_home)).setText(ResourceStrings.getString(R.string.mihaa_go_to_cp_home));
        }

        public float alphaValue() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long idOf(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    /**
     * 消息操作接口
     * <p>
     * 由持有方实现，用于处理用户对消息的交互操作。
     * </p>
     */
    public interface MessageActionListener {
        /**
         * Implemented by the owner of the adapter to receive taps and long presses on messages.
         */
        void onItemAction(V2TIMMessage message, int position);

        /** 点击头像回调 */
        void onAvatarClick(View avatarView, V2TIMMessage message);

        void onImageClick(String imageUrl);

        /**
         * Carries the fields read from a courting card, passing them unchanged from the payload to
         * the handler.
         */
        void onCourtingAction(V2TIMMessage msg, int type, int roomType, int showBadge, int position, String toUser, String name, String toAvatar);

        void onDismiss();
    }

    /**
     * Room share data read from a type 105 payload and handed to the join button's listener.
     */
    public static final class CourtingInfo {
        public transient float scale;
        public transient char marker;
        public transient long stamp;
        public String avatar;
        public String name;
        public String hint;
        public int roomId;
        public int roomType;

        public long idOf(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float ratioOf(char first, char second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long stampValue() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    /**
     * Receiver for user actions on messages. It may be null until the owner sets it.
     */
    public MessageActionListener listener;

    /**
     * 绑定消息数据到不同 ViewHolder（文本/图片/语音/自定义卡片等）
     *
     * <p>根据消息类型（撤回、图片、文本、语音、自定义消息）
     * 展示不同的布局和交互逻辑。语音消息需处理未读红点。</p>
     */
    private void bindMessageView(RecyclerView.ViewHolder holder, V2TIMMessage msg, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Branches are tested in a fixed order: revoked status, then image, text, sound and custom
        // elements. The "unsupported" fallback at the end runs only when none of these matched. A
        // revoked message is handled first even if it still carries an element.
        boolean isChatHolder = holder instanceof ChatViewHolder;
        if (isChatHolder) {
            ChatViewHolder vh = (ChatViewHolder) holder;

            // The opposite-side views are inflated lazily. They must exist before any of the
            // null-checked fields below are touched.
            if (!ChatViewHolder.isOppositeInflated(vh)) {
                vh.inflateOppositeView();
            }
            // chatState holds the other party's profile and may be null. When it is null, the
            // avatar and nickname-based styling below are skipped.
            UserProfile2 from_uInfo = chatState;

            // Every row here is drawn as coming from the other party. The self side is always
            // hidden, and the opposite side is always shown.
            if (vh.oppositeContainer != null)
                vh.oppositeContainer.setVisibility(View.VISIBLE);
            if (vh.selfContainer != null)
                vh.selfContainer.setVisibility(View.GONE);

            // Holders are recycled, so the bubble starts each bind hidden and with no click
            // listener. Only the branch that owns the bubble makes it visible again. The voice
            // branch re-adds the click listener, so other rows never inherit a stale one.
            if (vh.oppositeBubble != null) {
                vh.oppositeBubble.setVisibility(View.GONE);
                // The adapter position is stored as the tag so the shared long-click handler on
                // this adapter can find the message.
                vh.oppositeBubble.setTag(Integer.valueOf(position));
                vh.oppositeBubble.setOnLongClickListener(this);
                vh.oppositeBubble.setOnClickListener(null);
            }

            if (from_uInfo != null) {
                if (vh.oppositeAvatar != null) {
                    // A profile whose getMaxValue() is 10000 gets the bundled helper logo instead
                    // of a network avatar. 10000 is the same id that conversationId is compared
                    // with further down.
                    if (from_uInfo.getMaxValue() == 10000)
                        vh.oppositeAvatar.loadResource(R.drawable.mihaa_helper_logo);
                    else vh.oppositeAvatar.loadUrl(chatState.getAvatarUrl());
                    vh.oppositeAvatar.setOnClickListener(this);
                }
            }
            if (vh.selfTipText != null) {
                vh.selfTipText.setVisibility(View.GONE);
            }
        }

        //撤回消息
        if (msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            ChatViewHolder vh = (ChatViewHolder) holder;
            vh.oppositeBubble.setTextColor(context.getResources().getColor(!TextUtils.isEmpty(null) ? R.color.mihaa_pure_white : R.color.mihaa_pure_black));
            BubbleImages.applyDirectionBubble(null,
                    vh.oppositeBubble, BubbleImages.LEFT_DIRECTION);
            vh.oppositeBubble.setVisibility(View.VISIBLE);
            vh.oppositeBubble.setText(ResourceStrings.getString(R.string.mihaa_revoked_tip));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vh.oppositeContainer
                    .getLayoutParams();
            // When the time header above is visible, the bubble is pulled up by 5dp, so the top
            // margin is -5dp in px. Otherwise the margin is reset to 0, because the layout params
            // object survives recycling and would keep the old offset.
            if (vh.timeContainer.getVisibility() == View.VISIBLE) {
                layoutParams.setMargins(layoutParams.leftMargin, -Dimens2.dpToPx(5),
                        layoutParams.rightMargin, layoutParams.bottomMargin);
            } else {
                layoutParams.setMargins(layoutParams.leftMargin, 0,
                        layoutParams.rightMargin, layoutParams.bottomMargin);
            }
        }
        //图片消息
        else if ((msg.getImageElem() != null) ) {
            // Only the first image in the element's list is displayed. An empty list throws here,
            // and this branch has no catch around it.
            ImageMessageViewHolder vh2 = (ImageMessageViewHolder) holder;
            vh2.oppositeImage.setVisibility(View.VISIBLE);
            String cachedUrl = ((V2TIMImageElem.V2TIMImage) msg.getImageElem().getImageList().get(0)).getUrl();
            // The failure tip is driven by the load callbacks. It is hidden when a load starts or
            // succeeds, and it is shown only on failure.
            ImageLoaderProxy.getInstance().displayAsync(cachedUrl, vh2.oppositeImage, cacheHelper.getDisplayOptions(),
                    new BitmapTarget() {
                        public transient float scale;
                        public transient char marker;
                        public transient long stamp;

                        @Override
                        public long requestCode() {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return 1L;
                        }

                        public int codeOf(char value) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return 1;
                        }

                        public void onProgress(long current, long total) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        }

                        @Override
                        public void onLoadStarted() {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            ((ImageMessageViewHolder) holder).oppositeImageTip.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed() {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            ((ImageMessageViewHolder) holder).oppositeImageTip.setVisibility(View.VISIBLE);
                        }

                        public void onDrawableReady(Drawable drawable) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            ((ImageMessageViewHolder) holder).oppositeImageTip.setVisibility(View.GONE);
                        }

                        // The loader hands back an untyped resource. It is cast to Drawable and
                        // routed through the same success path.
                        @Override
                        public void onResourceReady(Object drawable) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            onDrawableReady((Drawable) drawable);
                        }
                    });
            // Tapping the image goes through MessageClickListener with code 2. The check-in button
            // below uses the same listener class with code 0.
            vh2.oppositeImage.setOnClickListener(new MessageClickListener(this, msg, 2));
        }
        // 文字消息
        else if (msg.getTextElem() != null) {
            UserProfile2 from_uInfo = chatState;
            String nickName = null;
            if (from_uInfo != null) nickName = from_uInfo.getNickname();
            ChatViewHolder vh = (ChatViewHolder) holder;

            // When the sender has a non-empty nickname, the text is white. Otherwise it is black.
            // The bubble background is also chosen from the nickname.
            vh.oppositeBubble.setTextColor(context.getResources().getColor(!TextUtils.isEmpty(nickName) ? R.color.mihaa_pure_white : R.color.mihaa_black));
            BubbleImages.applyDirectionBubble(nickName,
                    vh.oppositeBubble, BubbleImages.LEFT_DIRECTION);
            vh.oppositeBubble.setVisibility(View.VISIBLE);
            // Emoji in the text are rendered at size 18. The moment-share summary further down
            // uses size 15.
            vh.oppositeBubble.setText(TextDrawables.formatEmojiText(context, msg.getTextElem().getText(), 18));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vh.oppositeContainer
                    .getLayoutParams();
            if (vh.timeContainer.getVisibility() == View.VISIBLE) {
                layoutParams.setMargins(layoutParams.leftMargin, -Dimens2.dpToPx(5),
                        layoutParams.rightMargin, layoutParams.bottomMargin);
            } else {
                layoutParams.setMargins(layoutParams.leftMargin, 0,
                        layoutParams.rightMargin, layoutParams.bottomMargin);
            }
        }
        //语音消息
        else if (msg.getSoundElem() != null) {
            UserProfile2 from_uInfo = chatState;
            String nickName = null;
            if (from_uInfo != null) nickName = from_uInfo.getNickname();
            VoiceMessageViewHolder vh3 = (VoiceMessageViewHolder) holder;
            BubbleImages.applyDirectionBubble(nickName,
                    vh3.oppositeBubble2, BubbleImages.LEFT_DIRECTION);
            // The voice holder is also cast to ChatViewHolder. Voice rows therefore need both the
            // second bubble and the shared container and time fields.
            ChatViewHolder vh = (ChatViewHolder) holder;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vh.oppositeContainer
                    .getLayoutParams();
            if (vh.timeContainer.getVisibility() == View.VISIBLE) {
                layoutParams.setMargins(layoutParams.leftMargin, -Dimens2.dpToPx(5),
                        layoutParams.rightMargin, layoutParams.bottomMargin);
            } else {
                layoutParams.setMargins(layoutParams.leftMargin, 0,
                        layoutParams.rightMargin, layoutParams.bottomMargin);
            }

            vh.oppositeBubble.setVisibility(View.VISIBLE);
            vh.oppositeBubble.setOnClickListener(this);
            // The visible text is the sound duration followed by a fixed suffix. Because of the
            // setOnClickListener above, tapping this bubble also reaches this adapter's click
            // handler.
            vh.oppositeBubble.setText(msg.getSoundElem().getDuration() + StringDecoder.decode("SFU=="));
            // oppositeBubble2 carries the position tag so that click and long-click handlers can
            // resolve the message.
            vh3.oppositeBubble2.setTag(Integer.valueOf(position));
            vh3.oppositeBubble2.setOnClickListener(this);
            vh3.oppositeBubble2.setOnLongClickListener(this);
            vh3.oppositeBubble2.requestLayout();
            // The playing animation is on only for the row whose position equals selectedPosition.
            // The value -1 leaves every row idle.
            vh3.oppositeAni.setPlayState(0, position == selectedPosition);

            // The exact local custom data "1" marks a voice message as heard. Any other value,
            // including null or empty, shows the unread dot.
            if (!TextUtils.isEmpty(msg.getLocalCustomData()) && msg.getLocalCustomData().equals("1")) {
                vh3.oppositeUnread.setVisibility(View.GONE);
            } else {
                vh3.oppositeUnread.setVisibility(View.VISIBLE);
            }
        }
        //小管家，欢迎消息
        else if (this.conversationId == 10000 && msg.getTextElem() != null) {
            try {
                String textJson = new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8);
                JSONObject jsonObject = new JSONObject(textJson);
                String jsonTxt = jsonObject.optString(StringDecoder.decode("DB0JWgsBAw==="));
                ChatViewHolder vh4 = (ChatViewHolder) holder;
                vh4.oppositeBubble.setVisibility(View.VISIBLE);
                vh4.oppositeBubble.setText(jsonTxt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 自定义消息
        else if (msg.getCustomElem() != null) {
            // These holders are filled only by the 105 and 106 branches. They are then handed to
            // the click listeners, which keep the data for the later tap.
            CourtingInfo courtingInfo = new CourtingInfo();
            new IntentParams();
            ShareCardData shareCardData = new ShareCardData();
            // Everything in the custom branch runs inside one try. A JSON parse error, a missing
            // required key or a holder of the wrong class skips the remaining steps for the row.
            try {
                String description = msg.getCustomElem().getDescription();
                JSONObject customJson = new JSONObject(description);
                // The message type is read from the element's description JSON, while the payload
                // fields come from its data bytes decoded as UTF-8. Both must be valid JSON.
                int customMessageType = customJson.optInt(StringDecoder.decode("GwsXSw==="));
                String dataText = new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8);
                JSONObject customData = new JSONObject(dataText);
                String content = "";
                // The three recruit types share the same payload fields and differ only in how the
                // title text is built.
                if (1840 == customMessageType || 1830 == customMessageType || 1831 == customMessageType) {
                    // 招募消息
                    String name = customData.optString(StringDecoder.decode("CQAIQyAGFAU=="));
                    int uid = customData.optInt(StringDecoder.decode("CQAIQzsGEw==="));
                    int roomType = customData.optInt(StringDecoder.decode("CBsD="));
                    int messageId = customData.optInt(StringDecoder.decode("DhwERgEdIxdeBg==="));
                    JSONArray joinCodeArray = customData.optJSONArray(StringDecoder.decode("Hx0LRw0W="));
                    // Type 1840 takes its title straight from the payload. Types 1831 and 1830
                    // format a user or union recruit string with the name and uid.
                    switch (customMessageType) {
                        case 1840: {
                            content = customData.optString(StringDecoder.decode("AgEA="));
                        }
                        break;
                        case 1831: {
                            content = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_user_recruit_text), name, uid);
                        }
                        break;
                        case 1830: {
                            content = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_union_recruit_text), name, uid);
                        }
                        break;
                    }
                    ((BubbleMessageViewHolder) holder).titleText.setText(content);
                    // A local custom int of 0 means the recruit is still unanswered, so both
                    // buttons are enabled and given fresh listeners. Any other value disables
                    // them. A disabled view does not deliver clicks, so listeners left over from
                    // an earlier bind are not fired.
                    if (msg.getLocalCustomInt() == 0) {
                        ((BubbleMessageViewHolder) holder).agreeText.setEnabled(true);
                        ((BubbleMessageViewHolder) holder).rejectText.setEnabled(true);
                        ((BubbleMessageViewHolder) holder).agreeText.setOnClickListener(new RecruitClickListener(this, customMessageType, msg, roomType, messageId, joinCodeArray, uid, holder));
                        ((BubbleMessageViewHolder) holder).rejectText.setOnClickListener((View v) -> dispatchCourtingAccept(customMessageType, msg, roomType, messageId, uid, holder, v));
                    } else {
                        ((BubbleMessageViewHolder) holder).agreeText.setEnabled(false);
                        ((BubbleMessageViewHolder) holder).rejectText.setEnabled(false);
                    }
                } else if (1700 == customMessageType) {
                    // The avatar is set only when the peer profile is known. Otherwise the
                    // recycled image stays.
                    if (chatState != null)
                        ((BirthdayInviteViewHolder) holder).oppositeAvatar.loadUrl(chatState.avatarUrl);
                    String name = customData.optString(StringDecoder.decode("HR0IQyAOGgs=="));
                    String startTime = customData.optString(StringDecoder.decode("DRcARwA7HgNL="));
                    int roomType = customData.optInt(StringDecoder.decode("HRsD="));
                    int messageType = customData.optInt(StringDecoder.decode("DhETZwo=="));
                    BirthdayInviteViewHolder.getInviteText(((BirthdayInviteViewHolder) holder)).setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_cp_memorial_day_invite_to_room), name));
                    BirthdayInviteViewHolder.getTimeText(((BirthdayInviteViewHolder) holder)).setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_cp_memorial_day_invite_room_time), TimeFormatUtils.formatUnixTimestamp(startTime)));
                    // The button is disabled first, and only local state 0 re-enables it. States 1
                    // to 3 change only the label. Values outside 0 to 3 keep the label from the
                    // previous bind.
                    BirthdayInviteViewHolder.getGoRoomText1(((BirthdayInviteViewHolder) holder)).setEnabled(false);
                    switch (msg.getLocalCustomInt()) {
                        case 0: {
                            BirthdayInviteViewHolder.getGoRoomText1(((BirthdayInviteViewHolder) holder)).setEnabled(true);
                            BirthdayInviteViewHolder.getGoRoomText1(((BirthdayInviteViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_reservation));
                        }
                        break;
                        case 1: {
                            BirthdayInviteViewHolder.getGoRoomText1(((BirthdayInviteViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_is_Booked));
                        }
                        break;
                        case 2: {
                            BirthdayInviteViewHolder.getGoRoomText1(((BirthdayInviteViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_go_to_room));
                        }
                        break;
                        case 3: {
                            BirthdayInviteViewHolder.getGoRoomText1(((BirthdayInviteViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_party_act_end));

                        }
                        break;
                    }
                    // The listener is attached in every state, but it only fires while the button
                    // is enabled, which is state 0.
                    BirthdayInviteViewHolder.getGoRoomText1(((BirthdayInviteViewHolder) holder)).setOnClickListener((View v) -> {
                        handleCourtingState(msg, roomType, messageType, position, v);
                    });

                } else if (610 == customMessageType) {
                    // This branch dereferences both chatState and courtingUserInfo. If either is
                    // null, the outer catch swallows the exception and the level texts are not
                    // set.
                    int level = customData.optInt(StringDecoder.decode("AxcRSwI=="));
                    ((DaysCounterViewHolder) holder).gsvOpposite.loadUrl(chatState.avatarUrl);
                    ((DaysCounterViewHolder) holder).gsvSelf.loadUrl(courtingUserInfo.avatarUrl);
                    ((DaysCounterViewHolder) holder).daysText.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_level), level));
                    ((DaysCounterViewHolder) holder).daysTipsText.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_cp_level_upgrade_text), level));
                } else if (1500 == customMessageType) {
                    // The same data bytes are parsed a second time with Gson. The anonymous
                    // TypeToken subclass is what lets Gson see the generic target type at runtime.
                    ActionPayload actionPayload = (ActionPayload) GsonUtils.fromJsonType(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8), new TypeToken<ActionPayload>() {
                        public transient char marker;
                        public transient long stamp;

                        public long codeOf(char value) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return 1L;
                        }

                        public float ratio(long first, long second) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return 1.0F;
                        }
                    }.getType());
                    WebShareViewHolder.getTitleText(((WebShareViewHolder) holder)).setText(actionPayload.title);
                    // 3.34dp is converted to pixels for the ViewportState transform applied to the
                    // share picture.
                    final DisplayOptions options = new DisplayOptions.Builder()
                            .transform(new ViewportState(Dimens2.dpToPx(3.34F)))
                            .build();
                    ImageLoaderProxy.getInstance().displayWithTransform(actionPayload.imageUrl, WebShareViewHolder.getPictureView(((WebShareViewHolder) holder)), options);

                    ((WebShareViewHolder) holder).itemView.setOnClickListener(new SaveClickListener(this, actionPayload, 0));

                } else if (customMessageType == 204) {
                    // An empty or missing system text falls back to the same "version unsupported"
                    // tip the holder shows after construction.
                    String sysMsg = customData.optString(StringDecoder.decode("GxcfWg==="));
                    if (!TextUtils.isEmpty(sysMsg)) ((SystemMessageHolder) holder).sysMsgView.setText(sysMsg);
                    else
                        ((SystemMessageHolder) holder).sysMsgView.setText(ResourceStrings.getString(R.string.mihaa_version_unsupported_tip));
                } else if (customMessageType == 700) {
                    MomentShareViewHolder cpHolder = (MomentShareViewHolder) holder;
                    // The card is aligned to the start edge with a 65dp start margin and no end
                    // margin. These params are reused across binds, so all three values are set
                    // every time.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cpHolder.cardLayout.getLayoutParams();
                    cpHolder.cardLayout.setBackgroundResource(R.drawable.mihaa_shape_opposite_bubble);
                    layoutParams.addRule((RelativeLayout.ALIGN_PARENT_START));
                    layoutParams.setMarginStart(Dimens2.dpToPx(65));
                    layoutParams.setMarginEnd(0);

                    String title = null;
                    // Optional fields are read only when their key is present and are otherwise
                    // left null. The isEmpty checks below treat null and empty alike.
                    if (customData.has(StringDecoder.decode("HBoGXAs7EhZa="))) title = customData.optString(StringDecoder.decode("HBoGXAs7EhZa="));

                    int entityType = customData.optInt(StringDecoder.decode("GgEOSg==="));
                    int entityId = customData.optInt(StringDecoder.decode("GhsD="));
                    cpHolder.itemView.setOnClickListener(new SavesClickListener(this, entityType, entityId, 0));

                    String summary = null;
                    if (customData.has(StringDecoder.decode("Ah0KSwAbIwtWFw==="))) summary = customData.optString(StringDecoder.decode("Ah0KSwAbIwtWFw==="));

                    JSONArray imgJsonArray = null;
                    if (customData.has(StringDecoder.decode("HxsEbxwdFhc==")))
                        imgJsonArray = customData.optJSONArray(StringDecoder.decode("HxsEbxwdFhc=="));

                    // The payload and name only matter together. When both are non-empty, this
                    // changes the flags passed to several image transforms below.
                    StringBuilder payload = new StringBuilder();
                    if (customData.has(StringDecoder.decode("HB0JSTsdGw===")))
                        payload.append(customData.optString(StringDecoder.decode("HB0JSTsdGw===")));

                    String name = null;
                    if (customData.has(StringDecoder.decode("HB0JSSAOGgs==")))
                        name = customData.optString(StringDecoder.decode("HB0JSSAOGgs=="));

                    String image = null;
                    if (customData.has(StringDecoder.decode("Ah0KSwAbIh1LESgTBwUOAA===")))
                        image = customData.optString(StringDecoder.decode("Ah0KSwAbIh1LESgTBwUOAA==="));

                    String summary2 = null;
                    if (customData.has(StringDecoder.decode("Ah0KSwAbIh1LEScMBRo==")))
                        summary2 = customData.optString(StringDecoder.decode("Ah0KSwAbIh1LEScMBRo=="));
                    // The share caption row is hidden when the title is null or empty.
                    cpHolder.shareText.setText(title);
                    // 分享文案
                    cpHolder.shareTextLayout.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

                    // The summary line is hidden when the formatted result is empty, for example
                    // when the summary key was absent.
                    MomentShareViewHolder.getMomentText(cpHolder).setText(TextDrawables.formatEmojiText(context, summary, 15));
                    MomentShareViewHolder.getMomentText(cpHolder).setVisibility(TextUtils.isEmpty(MomentShareViewHolder.getMomentText(cpHolder).getText()) ? View.GONE : View.VISIBLE);

                    // 分享 图片
                    MomentShareViewHolder.getMomentPicGrid(cpHolder).removeAllViews();
                    // The grid is cleared first because recycled rows would otherwise keep their
                    // old image views. It is shown only when at least one image URL exists.
                    MomentShareViewHolder.getMomentPicGrid(cpHolder).setVisibility(imgJsonArray != null && imgJsonArray.length() > 0 ? View.VISIBLE : View.GONE);
                    // With exactly one image, a 1x1 grid is used and the image fills the whole
                    // cell.
                    if (imgJsonArray != null && imgJsonArray.length() == 1) {
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).setColumnCount(1);
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).setRowCount(1);
                        GridLayout.LayoutParams layoutParams1 = new GridLayout.LayoutParams();
                        layoutParams1.width = GridLayout.LayoutParams.MATCH_PARENT;
                        layoutParams1.height = GridLayout.LayoutParams.MATCH_PARENT;
                        ViewportState imageState1 = new ViewportState(Dimens2.dpToPx(7));
                        if (!TextUtils.isEmpty(payload) && !TextUtils.isEmpty(name)) {
                            imageState1.selected = true;
                            imageState1.expanded = true;
                        }

                        final DisplayOptions options1 = new DisplayOptions.Builder()
                                .transform(imageState1)
                                .placeholder(R.drawable.mihaa_default_diagram_logo)
                                .error(R.drawable.mihaa_default_diagram_logo)
                                .fallback(R.drawable.mihaa_default_diagram_logo)
                                .build();
                        ImageView imageView1 = new ImageView(context);
                        ImageLoaderProxy.getInstance().displayWithTransform(imgJsonArray.optString(0), imageView1, options1);
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).addView(imageView1, layoutParams1);

                    } else if (imgJsonArray != null && imgJsonArray.length() == 2) {
                        // With exactly two images, a 2x1 grid is used. Each image is 107x143dp,
                        // the first gravitating to the start and the second to the end.
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).setColumnCount(2);
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).setRowCount(1);
                        GridLayout.LayoutParams layoutParams1 = new GridLayout.LayoutParams();
                        layoutParams1.width = Dimens2.dpToPx(107);
                        layoutParams1.height = Dimens2.dpToPx(143);
                        layoutParams1.setGravity(Gravity.START);
                        GridLayout.LayoutParams layoutParams2 = new GridLayout.LayoutParams();
                        layoutParams2.width = Dimens2.dpToPx(107);
                        layoutParams2.height = Dimens2.dpToPx(143);
                        layoutParams2.setGravity(Gravity.END);

                        ViewportState imageState1 = new ViewportState(Dimens2.dpToPx(7));
                        imageState1.setFlags(false, true, !TextUtils.isEmpty(payload) && !TextUtils.isEmpty(name), true);

                        final DisplayOptions options1 = new DisplayOptions.Builder()
                                .transform(imageState1)
                                .placeholder(R.drawable.mihaa_default_diagram_logo)
                                .error(R.drawable.mihaa_default_diagram_logo)
                                .fallback(R.drawable.mihaa_default_diagram_logo)
                                .build();
                        ImageView imageView1 = new ImageView(context);
                        imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
                        ImageLoaderProxy.getInstance().displayWithTransform(imgJsonArray.optString(0), imageView1, options1);
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).addView(imageView1, layoutParams1);
                        ViewportState imageState2 = new ViewportState(Dimens2.dpToPx(7));
                        imageState2.setFlags(true, false, true, !TextUtils.isEmpty(payload) && !TextUtils.isEmpty(name));

                        final DisplayOptions options2 = new DisplayOptions.Builder()
                                .transform(imageState2)
                                .placeholder(R.drawable.mihaa_default_diagram_logo)
                                .error(R.drawable.mihaa_default_diagram_logo)
                                .fallback(R.drawable.mihaa_default_diagram_logo)
                                .build();
                        ImageView imageView2 = new ImageView(context);
                        imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                        ImageLoaderProxy.getInstance().displayWithTransform(imgJsonArray.optString(1), imageView2, options2);
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).addView(imageView2, layoutParams2);
                    } else if (imgJsonArray != null && imgJsonArray.length() >= 3) {
                        // With three or more images, only the first three are shown in a 2x2 grid.
                        // The first one spans both rows at 143x143dp. The other two are 71x71dp
                        // stacked beside it: 71 + 71 = 142dp, which is one dp short of the tall
                        // image.
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).setColumnCount(2);
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).setRowCount(2);

                        GridLayout.LayoutParams layoutParams1 = new GridLayout.LayoutParams();
                        layoutParams1.width = Dimens2.dpToPx(143);
                        layoutParams1.height = Dimens2.dpToPx(143);
                        // rowSpec(0, 2) makes the first image occupy rows 0 and 1 of the left
                        // column.
                        layoutParams1.rowSpec = GridLayout.spec(0, 2);
                        layoutParams1.setGravity(Gravity.START);

                        ViewportState imageState1 = new ViewportState(Dimens2.dpToPx(7));
                        imageState1.setFlags(false, true, !TextUtils.isEmpty(payload) && !TextUtils.isEmpty(name), true);

                        final DisplayOptions options1 = new DisplayOptions.Builder()
                                .transform(imageState1)
                                .placeholder(R.drawable.mihaa_default_diagram_logo)
                                .error(R.drawable.mihaa_default_diagram_logo)
                                .fallback(R.drawable.mihaa_default_diagram_logo)
                                .build();
                        ImageView imageView1 = new ImageView(context);
                        ImageLoaderProxy.getInstance().displayWithTransform(imgJsonArray.optString(0), imageView1, options1);
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).addView(imageView1, layoutParams1);

                        GridLayout.LayoutParams layoutParams2 = new GridLayout.LayoutParams();
                        layoutParams2.width = Dimens2.dpToPx(71);
                        layoutParams2.height = Dimens2.dpToPx(71);

                        ViewportState imageState2 = new ViewportState(Dimens2.dpToPx(7));
                        imageState2.setFlags(true, false, true, true);

                        final DisplayOptions options2 = new DisplayOptions.Builder()
                                .transform(imageState2)
                                .placeholder(R.drawable.mihaa_default_diagram_logo)
                                .error(R.drawable.mihaa_default_diagram_logo)
                                .fallback(R.drawable.mihaa_default_diagram_logo)
                                .build();
                        ImageView imageView2 = new ImageView(context);
                        ImageLoaderProxy.getInstance().displayWithTransform(imgJsonArray.optString(1), imageView2, options2);
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).addView(imageView2, layoutParams2);

                        GridLayout.LayoutParams layoutParams3 = new GridLayout.LayoutParams();
                        layoutParams3.width = Dimens2.dpToPx(71);
                        layoutParams3.height = Dimens2.dpToPx(71);
                        layoutParams3.setGravity(Gravity.BOTTOM);

                        ViewportState imageState3 = new ViewportState(Dimens2.dpToPx(7));
                        imageState3.setFlags(true, true, true, !TextUtils.isEmpty(payload) && !TextUtils.isEmpty(name));

                        final DisplayOptions options3 = new DisplayOptions.Builder()
                                .transform(imageState3)
                                .placeholder(R.drawable.mihaa_default_diagram_logo)
                                .error(R.drawable.mihaa_default_diagram_logo)
                                .fallback(R.drawable.mihaa_default_diagram_logo)
                                .build();
                        ImageView imageView3 = new ImageView(context);
                        ImageLoaderProxy.getInstance().displayWithTransform(imgJsonArray.optString(2), imageView3, options3);
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).addView(imageView3, layoutParams3);
                    }

                    // The media area follows the grid's visibility, so an empty image list
                    // collapses it as well.
                    cpHolder.mediaLayout.setVisibility(MomentShareViewHolder.getMomentPicGrid(cpHolder).getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

                    // The source avatar and second summary are set even when null. A null avatar
                    // URL is passed straight to the loader.
                    ImageLoaderProxy.getInstance().displayInImageView(image, cpHolder.momentAvatar);
                    cpHolder.momentText.setText(summary2);
                } else if (customMessageType == 602) {
                    customData.optInt(StringDecoder.decode("DgEMcQcL="));
                    // The local custom int carries the disconnect state: 0 to 3 are handled in the
                    // switch below.
                    int selectedCustomInt = msg.getLocalCustomInt();

                    ((DisconnectViewHolder) holder).envelopeBg.setImageResource(R.drawable.mihaa_disconnect_msg_for_opposite_bg);
                    // The tip is reset to no background and, before the switch runs, is enabled
                    // only in state 0. Case 0 then restores the background and the white text.
                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setBackgroundResource(0);
                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setEnabled(selectedCustomInt == 0);
                    // Match info is made visible before the switch because state 2 hides it, and a
                    // recycled holder would otherwise keep it hidden.
                    DisconnectViewHolder.getMatchInfo(((DisconnectViewHolder) holder)).setVisibility(View.VISIBLE);
                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setOnClickListener(new ClickDispatcher4(this, msg, position, 0));
                    ((RelativeLayout.LayoutParams) DisconnectViewHolder.getMatchInfo(((DisconnectViewHolder) holder)).getLayoutParams()).addRule((RelativeLayout.ALIGN_PARENT_START));
                    ((RelativeLayout.LayoutParams) DisconnectViewHolder.getMatchInfo(((DisconnectViewHolder) holder)).getLayoutParams()).setMarginStart(Dimens2.dpToPx(65));
                    switch (selectedCustomInt) {
                        case 0:
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_click_to_view_for_receiveer));
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setBackgroundResource(R.drawable.mihaa_shape_bg_cp_disconnect);
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setEnabled(true);
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setTextColor(Color.WHITE);
                            DisconnectViewHolder.getCourtingTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_disconnect_cp_time_out_for_receiveer));
                            break;
                        case 1:
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_approved_receiveer));
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setTextColor(Color.parseColor(StringDecoder.decode("TEFUHV1cRF0d=")));
                            DisconnectViewHolder.getCourtingTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_agree_disconnect_cp_for_receiveer));
                            break;
                        // State 2 hides the container and match info and changes only the courting
                        // tip text.
                        case 2:
                            ((DisconnectViewHolder) holder).oppositeContainer.setVisibility(View.GONE);
                            DisconnectViewHolder.getMatchInfo(((DisconnectViewHolder) holder)).setVisibility(View.GONE);
                            DisconnectViewHolder.getCourtingTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_forced_disconnect_cp_for_receiveer));
                            break;
                        case 3:
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_rejected_receiveer));
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setTextColor(Color.parseColor(StringDecoder.decode("TDQiGCtWTg===")));
                            DisconnectViewHolder.getCourtingTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_refuse_disconnect_cp_for_receiveer));
                            break;
                    }
                } else if (customMessageType == 601) {
                    String name = customData.optString(StringDecoder.decode("HRsJSSAOGgs=="));
                    String portrait = customData.optString(StringDecoder.decode("HRsJSTsdGw==="));
                    // In this branch the flag is turned into a visibility constant, where 1 means
                    // VISIBLE and anything else means GONE. Branch 603 keeps the raw 0/1 value
                    // because it is also passed to the click handler.
                    int showBadge = customData.optInt(StringDecoder.decode("CR4GXQY==")) == 1 ? View.VISIBLE : View.GONE;
                    long profitCharm = customData.optLong(StringDecoder.decode("DBoGXAM5FgJbBg==="));
                    long loseLove = customData.optLong(StringDecoder.decode("Ax0RSzgOGxtL="));
                    ImageLoaderProxy.getInstance().displayInImageView(portrait, ((SendRingViewHolder) holder).ringIcon);
                    ((SendRingViewHolder) holder).ringBg.setImageResource(R.drawable.mihaa_send_ring_msg_for_opposite_bg);
                    ((SendRingViewHolder) holder).sendRingOne.setText(name);
                    ((SendRingViewHolder) holder).sendRingTwo.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_send_ring_text), name));
                    // The formatted string must contain an "@" and the second marker. Each one is
                    // replaced by an icon span 20x14dp in size.
                    String contentTxt = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_get_ring_for_me_text), profitCharm, loseLove);
                    SpannableStringBuilder textBuilder = new SpannableStringBuilder(contentTxt);
                    Drawable charmImg = context.getResources().getDrawable(R.drawable.mihaa_courting_charm_value);
                    charmImg.setBounds(0, 0, Dimens2.dpToPx(20), Dimens2.dpToPx(14));
                    ImageSpan charmSpan = new ImageSpan(charmImg);
                    Drawable loveImg = context.getResources().getDrawable(R.drawable.mihaa_courting_love_value);
                    loveImg.setBounds(0, 0, Dimens2.dpToPx(20), Dimens2.dpToPx(14));
                    ImageSpan loveSpan = new ImageSpan(loveImg);

                    // indexOf finds only the first occurrence. If a marker is missing, it returns
                    // -1, setSpan throws, and the outer catch skips the rest of the row.
                    textBuilder.setSpan(charmSpan, textBuilder.toString().indexOf("@"), textBuilder.toString().indexOf("@") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textBuilder.setSpan(loveSpan, textBuilder.toString().indexOf(StringDecoder.decode("TA===")), textBuilder.toString().indexOf(StringDecoder.decode("TA===")) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((SendRingViewHolder) holder).matchInfo.setText(textBuilder);
                    ((RelativeLayout.LayoutParams) ((SendRingViewHolder) holder).ringCardLayout.getLayoutParams()).addRule((RelativeLayout.ALIGN_PARENT_START));
                    ((RelativeLayout.LayoutParams) ((SendRingViewHolder) holder).ringCardLayout.getLayoutParams()).setMarginStart(Dimens2.dpToPx(55));
                    ((SendRingViewHolder) holder).ringFlashView.setVisibility(showBadge);
                } else if (customMessageType == 603) {
                    int roomType = customData.optInt(StringDecoder.decode("HRsJSScL="));
                    String avatar = customData.optString(StringDecoder.decode("HRsJSTsdGw==="));
                    //魅力值
                    long profitCharm = customData.optLong(StringDecoder.decode("DBoGXAM5FgJbBg==="));
                    //爱心值
                    long loseLove = customData.optLong(StringDecoder.decode("Ax0RSzgOGxtL="));
                    // The raw value is kept here, which differs from 601, because
                    // notifyCourtingAction receives it unchanged.
                    int showBadge = customData.optInt(StringDecoder.decode("CR4GXQY=="));
                    String roomUrl = customData.optString(StringDecoder.decode("AxcTWgsdIwtWFw==="));
                    int subId = customData.optInt(StringDecoder.decode("DgEMcQcL="));

                    // The info block's top margin defaults to 34dp. State 1 overrides it to 82dp
                    // further down. Since it is assigned on every bind, recycled rows do not keep
                    // 82dp.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((CourtingCardViewHolder) holder).infoLayout.getLayoutParams();
                    layoutParams.topMargin = Dimens2.dpToPx(34);

                    ImageLoaderProxy.getInstance().displayInImageView(avatar, ((CourtingCardViewHolder) holder).ringIcon);

                    ((CourtingCardViewHolder) holder).ringFlashView.setVisibility(showBadge == 1 ? View.VISIBLE : View.GONE);
                    // The local custom int drives the card state: 0 is awaiting a reply, 1 is
                    // agreed, and 3 is refused. State 2 and unknown values keep the hidden,
                    // disabled defaults set below.
                    int selectedId = msg.getLocalCustomInt();
                    String contentTxt = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_courting_love_value_up), profitCharm, loseLove);
                    SpannableStringBuilder textBuilder = new SpannableStringBuilder(contentTxt);
                    Drawable charmImg = context.getResources().getDrawable(R.drawable.mihaa_courting_charm_value);
                    charmImg.setBounds(0, 0, Dimens2.dpToPx(20), Dimens2.dpToPx(14));
                    ImageSpan charmSpan = new ImageSpan(charmImg);
                    Drawable loveImg = context.getResources().getDrawable(R.drawable.mihaa_courting_love_value);
                    loveImg.setBounds(0, 0, Dimens2.dpToPx(20), Dimens2.dpToPx(14));
                    ImageSpan loveSpan = new ImageSpan(loveImg);

                    textBuilder.setSpan(charmSpan, textBuilder.toString().indexOf("@"), textBuilder.toString().indexOf("@") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textBuilder.setSpan(loveSpan, textBuilder.toString().indexOf(StringDecoder.decode("TA===")), textBuilder.toString().indexOf(StringDecoder.decode("TA===")) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    CourtingCardViewHolder.getCourtingTipOne(((CourtingCardViewHolder) holder)).setText(textBuilder);
                    CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_time_out_for_receiver));
                    // The listener is always attached, but it only fires when match info is
                    // enabled, which happens in state 0 alone.
                    CourtingCardViewHolder.getMatchInfo(((CourtingCardViewHolder) holder)).setOnClickListener((View v) -> notifyCourtingAction(msg, subId, roomType, showBadge, avatar, roomUrl, v));
                    // Both tips are hidden and both controls are disabled before the switch. Each
                    // case then turns on only what its state needs.
                    CourtingCardViewHolder.getCourtingTipOne(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);
                    CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);
                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setEnabled(false);
                    CourtingCardViewHolder.getMatchInfo(((CourtingCardViewHolder) holder)).setEnabled(false);
                    // A fresh LayoutParams is created each bind: wrap_content, aligned to start,
                    // with a 50dp start margin. It replaces whatever the recycled card had.
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_START);
                    layoutParams2.setMarginStart(Dimens2.dpToPx(50));
                    ((CourtingCardViewHolder) holder).cardLayout.setLayoutParams(layoutParams2);
                    switch (selectedId) {
                        case 0:
                            CourtingCardViewHolder.getEnvelopeBg(((CourtingCardViewHolder) holder)).setImageResource(R.drawable.mihaa_courting_msg_bg);
                            CourtingCardViewHolder.getTopText(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);
                            CourtingCardViewHolder.getCourtingTipOne(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                            CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setEnabled(true);
                            CourtingCardViewHolder.getMatchInfo(((CourtingCardViewHolder) holder)).setEnabled(true);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setBackgroundResource(R.drawable.mihaa_selected_courting_status_bg);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setTextColor(Color.WHITE);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_status_confirmed_for_receiver));
                            break;
                        case 1:
                            CourtingCardViewHolder.getEnvelopeBg(((CourtingCardViewHolder) holder)).setImageResource(R.drawable.mihaa_open_courting_msg_bg);
                            // The opened-envelope background needs the info block lower, so the
                            // top margin is 82dp here instead of 34dp.
                            layoutParams.topMargin = Dimens2.dpToPx(82);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);
                            CourtingCardViewHolder.getTopText(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                            CourtingCardViewHolder.getTopText(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_status_agree_for_receiver));
                            break;
                        case 3:
                            CourtingCardViewHolder.getCourtingTipOne(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                            CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);

                            CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_status_refuse_tip_for_receiver));
                            CourtingCardViewHolder.getTopText(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setEnabled(false);
                            CourtingCardViewHolder.getMatchInfo(((CourtingCardViewHolder) holder)).setEnabled(false);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setBackgroundResource(0);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setTextColor(Color.parseColor(StringDecoder.decode("TEoEFldWQg===")));
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_status_refuse_for_receiver));
                            CourtingCardViewHolder.getEnvelopeBg(((CourtingCardViewHolder) holder)).setImageResource(R.drawable.mihaa_courting_fail_msg_bg);
                            break;
                    }
                    // The top margin was changed in place on the params object, so a layout pass
                    // is requested for it to take effect.
                    CourtingCardViewHolder.getMatchInfo(((CourtingCardViewHolder) holder)).requestLayout();

                } else if (customMessageType == 605) {
                    // Card 605 has its own catch, so a failure here does not reach the outer
                    // handler.
                    try {
                        ((CpSuccessHolder) holder).congratulationsText.setText(ResourceStrings.getString(R.string.mihaa_composition_cp_for_receiveer));

                        ((CpSuccessHolder) holder).itemView.setOnClickListener(new ClickDispatcher8(this, 0));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (customMessageType == 500) {
                    String tipText = customJson.optString(StringDecoder.decode("GxcfWg==="));
                    JSONObject didIntent = customData.getJSONObject(StringDecoder.decode("DgIPQQAK="));
                    // The nested object is required, unlike the opt* reads elsewhere. If it is
                    // missing, getJSONObject throws, and the outer catch leaves the row unbound.
                    // The object is passed on as a JSON string.
                    String didIntent2 = didIntent.toString();
                    ((ChatViewHolder) holder).oppositeBubble.setVisibility(View.VISIBLE);
                    ((ChatViewHolder) holder).oppositeBubble.setText(tipText);
                    ((JumpViewHolder) holder).checkDetailText.setOnClickListener(new ClickCallback2(didIntent2, 2));
                } else if (customMessageType == 203) {
                    // Nothing is updated when the tip text is empty, so the row keeps whatever the
                    // recycled holder showed.
                    String showTip = customData.optString(StringDecoder.decode("GxcfWg==="));
                    int tipType = customData.optInt(StringDecoder.decode("GwsXSw==="));
                    if (!TextUtils.isEmpty(showTip)) {
                        // Tip type 3 shows the plain text. Other types append a follow label whose
                        // wording and colour depend on whether the local custom int is 1.
                        if (tipType == 3) {
                            FollowTipViewHolder.getFollowTip(((FollowTipViewHolder) holder)).setText(showTip);
                        } else {
                            String tipFollow = ResourceStrings.getString(msg.getLocalCustomInt() == 1 ? R.string.mihaa_has_focused : R.string.mihaa_add_focus);
                            SpannableStringBuilder builder = SpannableStringBuilder.valueOf(showTip + StringDecoder.decode("Tw===") + tipFollow);
                            int followColor = Color.parseColor(msg.getLocalCustomInt() == 1 ? StringDecoder.decode("TDZQal8pMw===") : StringDecoder.decode("TEciaywrRA==="));
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(followColor);
                            // The colour span starts one character after the tip text. It covers
                            // only the follow label as long as the separator is a single
                            // character. For example, a 3-character tip colours from index 4 to
                            // the end.
                            builder.setSpan(foregroundColorSpan, showTip.length() + 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            FollowTipViewHolder.getFollowTip(((FollowTipViewHolder) holder)).setText(builder);
                        }
                        FollowTipViewHolder.getFollowTip(((FollowTipViewHolder) holder)).setTag(tipType);
                        // Once the local custom int is 1, the follow tip is disabled and its click
                        // no longer fires.
                        FollowTipViewHolder.getFollowTip(((FollowTipViewHolder) holder)).setEnabled((msg.getLocalCustomInt() == 1) ? false : true);
                    }
                } else if (customMessageType == 105) {//房间
                    // The room card fields are copied into courtingInfo so that
                    // DispatchingClickListener can use them when the join button is tapped.
                    courtingInfo.hint = customData.optString(StringDecoder.decode("DB0KQwsBAw==="));
                    courtingInfo.avatar = customData.optString(StringDecoder.decode("HR0IQy8ZFhpLEQ==="));
                    courtingInfo.name = customData.optString(StringDecoder.decode("HR0IQyAOGgs=="));
                    courtingInfo.roomId = customData.optInt(StringDecoder.decode("HR0IQycL="));
                    courtingInfo.roomType = customData.optInt(StringDecoder.decode("HR0IQzoWBws=="));
                    ImageLoaderProxy.getInstance().displayInImageView(courtingInfo.avatar, OppositeRoomViewHolder.getOppositeAvatar(((OppositeRoomViewHolder) holder)));
                    OppositeRoomViewHolder.getOppositeName(((OppositeRoomViewHolder) holder)).setText(courtingInfo.name);
                    OppositeRoomViewHolder.getOppositeId(((OppositeRoomViewHolder) holder)).setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_room_id), courtingInfo.roomId));
                    OppositeRoomViewHolder.getOppositeHint(((OppositeRoomViewHolder) holder)).setText(courtingInfo.hint);
                    // Room types outside 1 to 5 leave the icon and label from the previous bind.
                    int entityId = courtingInfo.roomType;
                    //加入房间类型 ； 2电台 ； 1K歌 ：3-》 21点，4- > 你画我猜， 5卡拉OK
                    if (entityId == 1) {
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_sing_room, 0, 0, 0);
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_sing_room));
                    } else if (entityId == 3) {
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_black_jack_room, 0, 0, 0);
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_black_jack_room));
                    } else if (entityId == 4) {
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_draw_room, 0, 0, 0);
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_draw_room));
                    } else if (entityId == 2) {
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_radio_room, 0, 0, 0);
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_radio_room));
                    } else if (entityId == 5) {
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_ktv_tag, 0, 0, 0);
                        // For type 5, the label depends on SnsCapaAlbumExport.isEnabled(), while
                        // the icon stays the same.
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setText(ResourceStrings.getString(!SnsCapaAlbumExport.isEnabled() ? R.string.mihaa_dating_party : R.string.mihaa_ktv));
                    }
                    OppositeRoomViewHolder.getJoinOppositeButton(((OppositeRoomViewHolder) holder)).setOnClickListener(new DispatchingClickListener(courtingInfo, 1));
                } else if (customMessageType == 106) {
                    // Missing strings default to "" and missing numbers default to -1, so the
                    // ShareCardData fields are never null.
                    shareCardData.setGameName(customData.optString(StringDecoder.decode("CBMKSyAOGgs=="), ""));
                    shareCardData.setGameIcon(customData.optString(StringDecoder.decode("CBMKSycCFglL="), ""));
                    shareCardData.setGameType(customData.optInt(StringDecoder.decode("CBMKSzoWBws=="), -1));
                    shareCardData.setHint(customData.optString(StringDecoder.decode("DB0KQwsBAw==="), ""));
                    shareCardData.setRoomId(customData.optInt(StringDecoder.decode("HR0IQycL="), -1));
                    shareCardData.setRoomName(customData.optString(StringDecoder.decode("HR0IQyAOGgs=="), ""));
                    shareCardData.setRoomType(customData.optInt(StringDecoder.decode("HR0IQzoWBws=="), -1));
                    ImageLoaderProxy.getInstance().displayInImageView(shareCardData.getGameIcon(), GameViewHolder.getOppositeGameIcon(((GameViewHolder) holder)));
                    GameViewHolder.getOppositeGameName(((GameViewHolder) holder)).setText(shareCardData.getGameName());
                    GameViewHolder.getOppositeRoomName(((GameViewHolder) holder)).setText(shareCardData.getRoomName());
                    // The room id line is written only for positive ids. For -1 or 0, the recycled
                    // text stays.
                    if (shareCardData.getRoomId() > 0) {
                        GameViewHolder.getOppositeRoomId(((GameViewHolder) holder)).setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_room_id), shareCardData.getRoomId()));
                    }
                    GameViewHolder.getOppositeGameHint(((GameViewHolder) holder)).setText(shareCardData.getHint());
                    GameViewHolder.getJoinOppositeGame(((GameViewHolder) holder)).setOnClickListener(new ShareCardClickListener(this, shareCardData, 1));
                } else if (customMessageType == 201) {
                    // The gift payload is re-serialised and mapped onto GiftMessage with Gson. The
                    // count text places a fixed marker before or after the number depending on
                    // AppConfig.isFeatureEnabled(). When the marker goes before the number, the
                    // tail is content, which is "" for this type.
                    GiftMessage bean = GsonUtils.fromJson(customData.toString(), GiftMessage.class);
                    ImageLoaderProxy.getInstance().displayInImageView(bean.getIconUrl(), ((GiftViewHolder) holder).oppositeGiftIcon);
                    ((ChatViewHolder) holder).oppositeBubble.setVisibility(View.VISIBLE);
                    ((ChatViewHolder) holder).oppositeBubble.setText(ResourceStrings.getString(R.string.mihaa_send_to_you));
                    ((GiftViewHolder) holder).oppositeGiftNum.setText((AppConfig.isFeatureEnabled() ? "" : StringDecoder.decode("Fw===")) + bean.getGiftNum() + (AppConfig.isFeatureEnabled() ? StringDecoder.decode("Fw===") : content));

                } else if (customMessageType == 600) {
                    // 签到消息
                    String tipText = customJson.optString(StringDecoder.decode("GxcfWg==="));
                    // A check-in type of 1 selects the morning strings. Any other value selects
                    // the night tips, but the background and title change only for types 1 and 2.
                    int checkInType = customData.optInt(StringDecoder.decode("GxsKSzEcGwFa="));
                    // A local custom int of 1 means this user has already checked in.
                    boolean checkedIn = msg.getLocalCustomInt() == 1;
                    int otherCheckedIn = customData.optInt(StringDecoder.decode("DBMVWjEcAw9aFho=="));
                    long checkInValue = customData.optLong(StringDecoder.decode("HBEIXAs=="));
                    String checkInTip;
                    // A non-zero otherCheckedIn switches to the two-person tip wording. Both
                    // wordings are formatted with checkInValue.
                    if (otherCheckedIn != 0) {
                        checkInTip = UserBadgeUtils.formatSafe(ResourceStrings.getString(checkInType == 1 ? R.string.mihaa_morn_two_check_in_tips
                                : R.string.mihaa_night_two_check_in_tips), checkInValue);
                    } else {
                        checkInTip = UserBadgeUtils.formatSafe(ResourceStrings.getString(checkInType == 1 ? R.string.mihaa_morn_one_check_in_tips
                                : R.string.mihaa_night_one_check_in_tips), checkInValue);
                    }
                    ((CheckInViewHolder) holder).checkInTipText.setText(checkInTip);
                    ((RelativeLayout.LayoutParams) ((CheckInViewHolder) holder).checkInCardLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_START);
                    ((RelativeLayout.LayoutParams) ((CheckInViewHolder) holder).checkInCardLayout.getLayoutParams()).setMarginStart(Dimens2.dpToPx(55.34F));
                    CheckInViewHolder.getClockInButton(((CheckInViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_clock_in));
                    // The button is enabled only while neither side has checked in. The text
                    // colour switches on the same condition.
                    CheckInViewHolder.getClockInButton(((CheckInViewHolder) holder)).setEnabled(!checkedIn && otherCheckedIn == 0);
                    CheckInViewHolder.getClockInButton(((CheckInViewHolder) holder)).setTextColor(Color.parseColor(checkedIn || otherCheckedIn != 0
                            ? StringDecoder.decode("TEFUHV1cRF0d=") : StringDecoder.decode("TBQBSAgJEQ===")));
                    CheckInViewHolder.getClockInButton(((CheckInViewHolder) holder)).setOnClickListener(new MessageClickListener(this, msg, 0));
                    ((CheckInViewHolder) holder).checkInMsgText.setText(tipText);
                    if (checkInType == 1) {
                        ((CheckInViewHolder) holder).checkInBg.setImageResource(R.drawable.mihaa_morning_sigin_msg_for_opposite_bg);
                        ((CheckInViewHolder) holder).checkInTitleText.setText(ResourceStrings.getString(R.string.mihaa_am_check));
                    } else if (checkInType == 2) {
                        ((CheckInViewHolder) holder).checkInBg.setImageResource(R.drawable.mihaa_night_sigin_msg_for_opposite_bg);
                        ((CheckInViewHolder) holder).checkInTitleText.setText(ResourceStrings.getString(R.string.mihaa_pm_check));
                    }
                }
            } catch (Exception e) {
                // Any parse, cast or missing-key failure in the custom branch is printed and
                // otherwise ignored. The row then keeps whatever state its recycled holder already
                // had.
                e.printStackTrace();
            }
        }
        // 未知类型
        else if (isChatHolder) {
            ((ChatViewHolder) holder).oppositeBubble.setVisibility(View.VISIBLE);
            ((ChatViewHolder) holder).oppositeBubble.setText(ResourceStrings.getString(R.string.mihaa_unsupport_msg));
        } else if (holder instanceof SystemMessageHolder) {
            ((SystemMessageHolder) holder).sysMsgView.setVisibility(View.VISIBLE);
        }
    }


}
