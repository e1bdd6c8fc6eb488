package subarea.filepath.axis.dete.saves;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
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
import unnamed.AppConfig;
import unnamed.AudioPlayer2;
import unnamed.BaseSelectableAdapter;
import unnamed.BitmapTarget;
import unnamed.ClickDispatcher4;
import unnamed.ClickDispatcher7;
import unnamed.ClickDispatcher8;
import unnamed.ClickDispatcher9;
import unnamed.Dimens2;
import unnamed.DispatchingClickListener;
import unnamed.DisplayOptions;
import unnamed.GiftMessage;
import unnamed.GsonUtils;
import unnamed.HashUtils2;
import unnamed.ImageLoaderProxy;
import unnamed.ImageOptionsHolder;
import unnamed.ActionPayload;
import unnamed.PromptHelper;
import unnamed.ResourceStrings;
import unnamed.SaveClickListener;
import unnamed.SavesClickListener;
import unnamed.ShareCardData;
import unnamed.StringDecoder;
import unnamed.TextDrawables;
import unnamed.TimeFormatUtils;
import unnamed.UserBadgeUtils;
import unnamed.UserProfile2;
import unnamed.ViewportState;
import unnamed.BubbleImages;

/**
 * A RecyclerView adapter for chat messages. It also serves as the click, long-click and
 * voice-player listener for its rows.
 */
public final class ChatMessageAdapter extends BaseSelectableAdapter<V2TIMMessage> implements View.OnClickListener, View.OnLongClickListener, AudioPlayer2.PlayerListener {

    /**
     * The other party's profile, whose avatar is used on the invite and day-counter cards.
     */
    public UserProfile2 chatState;

    public boolean selectionMode;

    public MessageActionListener listener;

    public transient long lastClickTime;

    public transient int clickCount;

    /**
     * -1 means no row is selected. The voice row whose position equals this value plays its
     * animation.
     */
    public int selectedPosition = -1;

    /**
     * Supplies the display options for image message loads.
     */
    public final ImageOptionsHolder cacheHelper = new ImageOptionsHolder();

    public final Context context;
    public final LayoutInflater inflater;

    /**
     * Supplies the self avatar and nickname. When it is null, the self avatar is not loaded and
     * bubbles get a null nickname.
     */
    public final UserProfile2 courtingUserInfo;

    public AudioPlayer2 voicePlayer;

    /**
     * The constructor preloads the unsupported-version tip. A row whose bind sets no other text
     * keeps it.
     */
    public static final class SystemMessageHolder extends RecyclerView.ViewHolder {
        public transient int bindCount;
        public transient float bindRatio;
        public final TextView sysMsgView;

        public SystemMessageHolder(View itemView) {
            super(itemView);
            sysMsgView = (TextView) itemView.findViewById(R.id.mihaa_tv_sys_msg);
            sysMsgView.setText(ResourceStrings.getString(R.string.mihaa_version_unsupported_tip));
        }

        public void resetBinding() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public float ratioFor(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
    }

    public static final class CpSuccessHolder extends RecyclerView.ViewHolder {
        public transient char marker;
        public transient long stamp;
        public final TextView congratulationsText;

        public CpSuccessHolder(View itemView) {
            super(itemView);
            congratulationsText = (TextView) HashUtils2.bindTextStyle(R.string.mihaa_congratulations_for_cp,
                    (TextView) itemView.findViewById(R.id.mihaa_tv_courting_success_one), itemView, R.id.mihaa_tv_courting_success_two);
            ((TextView) itemView.findViewById(R.id.mihaa_tv_go_to_cp_home)).setText(
                    ResourceStrings.getString(R.string.mihaa_go_to_cp_home)
            );
        }

        public float currentRatio() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long adjustStamp(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    public interface MessageActionListener {
        void onTextAction(String text);

        void onItemAction(V2TIMMessage message, int position);

        void onViewClick(View view, V2TIMMessage message);

        void onMessageAction(V2TIMMessage message, int first, int second, int third, int fourth, String firstText,
                String secondText, String thirdText);

        void onActionRequested();
    }

    /**
     * Filled from the type-105 room card. width holds the room id shown with the room-id string,
     * and height holds the room type, 1 to 5, that picks the join icon and label.
     */
    public static final class CourtingInfo {
        public transient float ratio;
        public transient char marker;
        public transient long stamp;
        public String avatarUrl;
        public String content;
        public String remark;
        public int width;
        public int height;

        public long stampFor(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float ratioOf(char first, char second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long currentStamp() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    // Binds a message sent by the current user to its row.
    private void bindHolder(RecyclerView.ViewHolder holder, V2TIMMessage message, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Holders are recycled, so the shared self-side views are reset first. The opposite side
        // is hidden, the self container is shown, and the bubble, progress, failure and tip views
        // are all hidden. Each content branch below then shows only what it needs, so this block
        // must stay ahead of the branches.
        if (holder instanceof ChatViewHolder) {
            ChatViewHolder baseHolder = (ChatViewHolder) holder;
            // The self-side view is inflated on a holder's first use and reused afterwards.
            if (!ChatViewHolder.isSelfInflated(baseHolder)) {
                baseHolder.inflateSelfView();
            }
            if (baseHolder.oppositeContainer != null) {
                baseHolder.oppositeContainer.setVisibility(View.GONE);
            }
            if (baseHolder.selfContainer != null) {
                baseHolder.selfContainer.setVisibility(View.VISIBLE);
            }
            if (baseHolder.selfBubble != null) {
                baseHolder.selfBubble.setVisibility(View.GONE);
                // The tag carries the adapter position, so the long-click handler can find the
                // message.
                baseHolder.selfBubble.setTag(position);
                baseHolder.selfBubble.setOnLongClickListener(this);
                // The previous click listener is dropped. Only voice rows set one on this bubble
                // again below.
                baseHolder.selfBubble.setOnClickListener(null);
            }
            if (baseHolder.selfAvatar != null && courtingUserInfo != null) {
                baseHolder.selfAvatar.loadImage(courtingUserInfo.getDisplayAvatar());
                baseHolder.selfAvatar.setOnClickListener(this);
            }
            if (baseHolder.sendProgress != null) {
                baseHolder.sendProgress.setVisibility(View.GONE);
            }
            if (baseHolder.sendFailed != null) {
                baseHolder.sendFailed.setVisibility(View.GONE);
            }
            if (baseHolder.selfTipText != null) {
                baseHolder.selfTipText.setVisibility(View.GONE);
            }
        }

        // The revoked check comes before any element check, so a revoked message always shows the
        // revoked tip, whatever elements it carries. This path casts to ChatViewHolder without a
        // check, so revoked rows must use a ChatViewHolder.
        if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            ChatViewHolder baseHolder = (ChatViewHolder) holder;
            BubbleImages.applyDirectionBubble(null, baseHolder.selfBubble, BubbleImages.RIGHT_DIRECTION);
            baseHolder.selfBubble.setVisibility(View.VISIBLE);
            baseHolder.selfBubble.setText(ResourceStrings.getString(R.string.mihaa_revoked_tip));
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) baseHolder.selfContainer.getLayoutParams();
            // When the time header above is visible, the container is pulled up by 5 dp. Otherwise
            // its top margin is 0. Both cases must be written because the LayoutParams object
            // stays with the recycled view.
            if (baseHolder.timeContainer.getVisibility() == View.VISIBLE) {
                params1.setMargins(params1.leftMargin, -Dimens2.toPixels(5), params1.rightMargin, params1.bottomMargin);
            } else {
                params1.setMargins(params1.leftMargin, 0, params1.rightMargin, params1.bottomMargin);
            }
            // Local custom int 1 returns here, before the send-status block. The progress and
            // failure views then stay hidden, as set by the reset above.
            if (message.getLocalCustomInt() == 1) {
                return;
            }
        } else {
            // Image rows must use an ImageMessageViewHolder.
            if (message.getImageElem() != null) {
                ImageMessageViewHolder pictureHolder = (ImageMessageViewHolder) holder;
                pictureHolder.selfImage.setVisibility(View.VISIBLE);
                // Only the first image entry is shown. An empty list shows the default logo and
                // removes the click listener, so a recycled row cannot open an older picture.
                if (message.getImageElem().getImageList().size() > 0) {
                    V2TIMImageElem.V2TIMImage imageMessage = message.getImageElem().getImageList().get(0);
                    // The tip view is hidden when loading starts and when a drawable arrives, and
                    // shown from onLoadEnd.
                    ImageLoaderProxy.getInstance().displayAsync(imageMessage.getUrl(), pictureHolder.selfImage, cacheHelper.getDisplayOptions(), new BitmapTarget() {
                        public transient char marker;
                        public transient long stamp;

                        public float getAlpha() {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return 1.0F;
                        }

                        public int getSpanSize(long position) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return 1;
                        }

                        @Override
                        public void onResourceReady(Object resource) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            showDrawable((Drawable) resource);
                        }

                        @Override
                        public void onLoadStart() {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            ((ImageMessageViewHolder) holder).selfImageTip.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadEnd() {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            ((ImageMessageViewHolder) holder).selfImageTip.setVisibility(View.VISIBLE);
                        }

                        public void showDrawable(Drawable drawable) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            ((ImageMessageViewHolder) holder).selfImageTip.setVisibility(View.GONE);
                        }
                    });
                    pictureHolder.selfImage.setOnClickListener(new ClickDispatcher7(this, message, 1));

                } else {
                    pictureHolder.selfImage.setImageResource(R.drawable.mihaa_default_diagram_logo);
                    pictureHolder.selfImage.setOnClickListener(null);
                }
                // Non-empty local data is rendered as an HTML tip under the image.
                if (!TextUtils.isEmpty(message.getLocalCustomData())) {
                    ChatViewHolder baseHolder = (ChatViewHolder) holder;
                    baseHolder.selfTipText.setVisibility(View.VISIBLE);
                    baseHolder.selfTipText.setText(Html.fromHtml(message.getLocalCustomData()));
                }
            } else {
                if (message.getTextElem() != null) {
                    if (!TextUtils.isEmpty(message.getLocalCustomData())) {
                        ChatViewHolder baseHolder = (ChatViewHolder) holder;
                        // The tip's top margin is reset to 0 for text rows, and the view is shown
                        // with the HTML local data.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) baseHolder.selfTipText.getLayoutParams();
                        params.topMargin = 0;
                        baseHolder.selfTipText.setVisibility(View.VISIBLE);
                        baseHolder.selfTipText.setText(Html.fromHtml(message.getLocalCustomData()));
                    }
                    String selfNickname = null;
                    if (courtingUserInfo != null) {
                        selfNickname = courtingUserInfo.getNickname();
                    }

                    ChatViewHolder baseHolder = (ChatViewHolder) holder;
                    BubbleImages.applyDirectionBubble(selfNickname, baseHolder.selfBubble, BubbleImages.RIGHT_DIRECTION);
                    baseHolder.selfBubble.setVisibility(View.VISIBLE);
                    baseHolder.selfBubble.setText(TextDrawables.build(context, message.getTextElem().getText(), 18));
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) baseHolder.selfContainer.getLayoutParams();
                    if (baseHolder.timeContainer.getVisibility() == View.VISIBLE) {
                        params1.setMargins(params1.leftMargin, -Dimens2.toPixels(5), params1.rightMargin, params1.bottomMargin);
                    } else {
                        params1.setMargins(params1.leftMargin, 0, params1.rightMargin, params1.bottomMargin);
                    }
                    // As with revoked rows, local custom int 1 skips the send-status block,
                    // leaving progress and failure hidden.
                    if (message.getLocalCustomInt() == 1) {
                        return;
                    }
                } else if (message.getSoundElem() != null) {
                    // For voice messages, local data equal to "1" is not a tip and is never shown.
                    // Any other non-empty value is rendered as HTML under the bubble.
                    if (!TextUtils.isEmpty(message.getLocalCustomData())
                            && !"1".equals(message.getLocalCustomData())) {
                        ChatViewHolder baseHolder = (ChatViewHolder) holder;
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) baseHolder.selfTipText.getLayoutParams();
                        params.topMargin = 0;
                        baseHolder.selfTipText.setVisibility(View.VISIBLE);
                        baseHolder.selfTipText.setText(Html.fromHtml(message.getLocalCustomData()));
                    }
                    String selfNickname = null;
                    if (courtingUserInfo != null) {
                        selfNickname = courtingUserInfo.getNickname();
                    }
                    // Voice rows must use a VoiceMessageViewHolder that is also a ChatViewHolder,
                    // because both casts follow.
                    VoiceMessageViewHolder voiceHolder = (VoiceMessageViewHolder) holder;
                    BubbleImages.applyDirectionBubble(selfNickname, voiceHolder.selfBubble2, BubbleImages.RIGHT_DIRECTION);
                    ChatViewHolder baseHolder = (ChatViewHolder) holder;
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) baseHolder.selfContainer.getLayoutParams();
                    if (baseHolder.timeContainer.getVisibility() == View.VISIBLE) {
                        params1.setMargins(params1.leftMargin, -Dimens2.toPixels(5), params1.rightMargin, params1.bottomMargin);
                    } else {
                        params1.setMargins(params1.leftMargin, 0, params1.rightMargin, params1.bottomMargin);
                    }
                    baseHolder.selfBubble.setVisibility(View.VISIBLE);
                    // This bubble shows the voice duration followed by a fixed suffix, and clicks
                    // on it go to this adapter.
                    baseHolder.selfBubble.setOnClickListener(this);
                    baseHolder.selfBubble.setText(message.getSoundElem().getDuration() + StringDecoder.decode("SFU=="));
                    // Tagged with the position so the click and long-click handlers can resolve
                    // the message.
                    voiceHolder.selfBubble2.setTag(position);
                    voiceHolder.selfBubble2.setOnClickListener(this);
                    voiceHolder.selfBubble2.setOnLongClickListener(this);
                    voiceHolder.selfBubble2.requestLayout();
                    // Only the row at selectedPosition plays its animation. Every other row is set
                    // to stop, so a recycled holder does not keep animating a different message.
                    voiceHolder.selfAni.setPlaying(0, position == selectedPosition);
                } else if (message.getCustomElem() != null) {

                    // These holders are filled by the card branches (105 room, 106 game, 201 gift)
                    // and drawn after the try. cardKind stays -1 for every other type, so nothing
                    // is drawn after the try.
                    CourtingInfo sysMessage = new CourtingInfo();
                    new PromptHelper();
                    ShareCardData giftCount = new ShareCardData();
                    // 2: room card, 3: game card, 4: gift
                    int cardKind = -1;
                    GiftMessage giftMessage = null;
                    // Every payload branch runs inside this try. A JSON error, a missing field, a
                    // null payload or a holder of the wrong class (ClassCastException) is logged
                    // in the catch below, and then the method returns. The row then keeps whatever
                    // the reset at the top and earlier binds left on it, and the send-status block
                    // at the end is skipped.
                    try {
                        String str = message.getCustomElem().getDescription();
                        JSONObject msgObj = new JSONObject(str);
                        // The message type is read from the description JSON. For most types the
                        // payload itself comes from the UTF-8 data bytes, parsed separately below.
                        int customType = msgObj.optInt(StringDecoder.decode("GwsXSw==="));
                        // Type 1901 sets the text but does not return, unlike 1900. Control falls
                        // through with cardKind still -1, so nothing else is drawn, and the
                        // send-status block at the end still runs if the holder is a
                        // ChatViewHolder.
                        if (customType == 1901) {
                            SystemMessageHolder sysMsgHolder = (SystemMessageHolder) holder;
                            sysMsgHolder.sysMsgView.setText(Html.fromHtml(msgObj.optString(StringDecoder.decode("GxcfWg==="), "")));
                        } else if (1900 == customType) {
                            SystemMessageHolder sysMsgHolder = (SystemMessageHolder) holder;
                            sysMsgHolder.sysMsgView.setText(Html.fromHtml(msgObj.optString(StringDecoder.decode("GxcfWg==="), "")));
                            sysMsgHolder.sysMsgView.setOnClickListener(new ClickDispatcher8(this, 1));
                            return;
                        } else if (1700 == customType) {
                            // Without courtingUserInfo, the avatar keeps whatever image a previous
                            // bind loaded.
                            if (courtingUserInfo != null) {
                                BirthdayInviteViewHolder iHolder = (BirthdayInviteViewHolder) holder;
                                iHolder.avatarView.loadImage(courtingUserInfo.avatarUrl);
                            }
                            String birthdayCard = new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
                            JSONObject recordObj = new JSONObject(birthdayCard);
                            String roomName = recordObj.optString(StringDecoder.decode("HR0IQyAOGgs=="));
                            String inviteStamp = recordObj.optString(StringDecoder.decode("DRcARwA7HgNL="));
                            BirthdayInviteViewHolder bHolder = (BirthdayInviteViewHolder) holder;
                            TextView inviteText1 = BirthdayInviteViewHolder.getInviteText1(bHolder);
                            String inviteTextStr = ResourceStrings.getString(R.string.mihaa_cp_memorial_day_invite_to_room);
                            inviteText1.setText(UserBadgeUtils.formatSafe(inviteTextStr, roomName));
                            BirthdayInviteViewHolder birHolder = (BirthdayInviteViewHolder) holder;
                            TextView goRoomText = BirthdayInviteViewHolder.getGoRoomText(birHolder);
                            String inviteStampStr = ResourceStrings.getString(R.string.mihaa_cp_memorial_day_invite_room_time);
                            // The invite time is passed to the formatter as the raw string from
                            // the payload.
                            String inviteTimeStr = TimeFormatUtils.formatUnixTimestamp(inviteStamp);
                            goRoomText.setText(UserBadgeUtils.formatSafe(inviteStampStr, inviteTimeStr));
                            return;
                        } else if (609 == customType) {
                            // The holder's content is inflated before contentLayout and the other
                            // child views are used.
                            MemorialInviteViewHolder vHolder = (MemorialInviteViewHolder) holder;
                            vHolder.inflateView();
                            vHolder.contentLayout.setVisibility(View.VISIBLE);
                            if (chatState != null) {
                                vHolder.avatarView.loadImage(chatState.avatarUrl);
                            }
                            String birthdayCard = new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
                            JSONObject recordObj = new JSONObject(birthdayCard);
                            String roomName = recordObj.optString(StringDecoder.decode("HRwGQws=="));
                            String inviteStamp = recordObj.optString(StringDecoder.decode("DRcARwA7HgNL="));
                            // optInt gives 0 when the room id is missing. The value is captured by
                            // the icon's click listener.
                            int roomId = recordObj.optInt(StringDecoder.decode("HRsD="));
                            MemorialInviteViewHolder anHolder = (MemorialInviteViewHolder) holder;
                            TextView inviteText = MemorialInviteViewHolder.getInviteText(anHolder);
                            String inviteTextStr = ResourceStrings.getString(R.string.mihaa_cp_memorial_day_invite_to_room);
                            inviteText.setText(UserBadgeUtils.formatSafe(inviteTextStr, roomName));
                            MemorialInviteViewHolder memHolder = (MemorialInviteViewHolder) holder;
                            TextView timeText = MemorialInviteViewHolder.getTimeText(memHolder);
                            String inviteStampStr = ResourceStrings.getString(R.string.mihaa_cp_memorial_day_invite_room_time);
                            String inviteTimeStr = TimeFormatUtils.formatUnixTimestamp(inviteStamp);
                            timeText.setText(UserBadgeUtils.formatSafe(inviteStampStr, inviteTimeStr));
                            MemorialInviteViewHolder.getGoRoomIcon((MemorialInviteViewHolder) holder).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reportCourting(roomId, v);
                                }
                            });
                            return;
                        } else if (610 == customType) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            int cp_style = jsonObject.optInt(StringDecoder.decode("AxcRSwI=="));
                            int anDays = jsonObject.optInt(StringDecoder.decode("CxMeXQ==="));
                            // A positive level takes precedence over a positive day count. When
                            // both are 0 or missing (optInt gives 0), neither text is set, and the
                            // views keep what a previous bind left. For example, level 3 formats 3
                            // into both the level and upgrade strings.
                            if (cp_style > 0) {
                                TextView daysText = ((DaysCounterViewHolder) holder).daysText;
                                String levelInfo = ResourceStrings.getString(R.string.mihaa_level);
                                daysText.setText(UserBadgeUtils.formatSafe(levelInfo, cp_style));
                                TextView daysTipsText = ((DaysCounterViewHolder) holder).daysTipsText;
                                String levelTips = ResourceStrings.getString(R.string.mihaa_cp_level_upgrade_text);
                                daysTipsText.setText(UserBadgeUtils.formatSafe(levelTips, cp_style));
                            } else if (anDays > 0) {
                                ((DaysCounterViewHolder) holder).daysText.setText("" + anDays);
                                TextView daysTipsText = ((DaysCounterViewHolder) holder).daysTipsText;
                                String anDaysInfo = ResourceStrings.getString(R.string.mihaa_cp_memorial_day_text);
                                daysTipsText.setText(UserBadgeUtils.formatSafe(anDaysInfo, anDays));
                            }
                            ((DaysCounterViewHolder) holder).gsvOpposite.loadImage(chatState.avatarUrl);
                            ((DaysCounterViewHolder) holder).gsvSelf.loadImage(courtingUserInfo.avatarUrl);
                            return;
                        } else if (1500 == customType) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            ActionPayload share = (ActionPayload) GsonUtils.fromJsonType(jsonStr, new TypeToken<ActionPayload>() {
                                public transient long stamp;
                                public transient int count;
                                public transient float ratio;

                                public float ratioFor(long value) {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    return 1.0F;
                                }

                                public float ratioOf(int first, int second) {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    return 1.0F;
                                }

                                public float currentRatio() {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    return 1.0F;
                                }
                            }.getType());
                            WebShareViewHolder wHolder = (WebShareViewHolder) holder;
                            WebShareViewHolder.getWebTipText(wHolder).setText(share.title);
                            DisplayOptions.Builder builder = new DisplayOptions.Builder();
                            DisplayOptions options = builder
                                    .setTransformation(new ViewportState(Dimens2.toPixels(3.34f)))
                                    .build();
                            ImageLoaderProxy.getInstance().displayWithTransform(share.imageUrl, WebShareViewHolder.getSelfPictureView((WebShareViewHolder) holder), options);
                            ((WebShareViewHolder) holder).itemView.setOnClickListener(new SaveClickListener(this, share, 1));
                        } else if (customType == 204) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String sysTip = jsonObject.optString(StringDecoder.decode("GxcfWg==="));
                            // An empty tip falls back to the same unsupported-version text that
                            // the holder's constructor sets.
                            if (!TextUtils.isEmpty(sysTip)) {
                                ((SystemMessageHolder) holder).sysMsgView.setText(sysTip);
                            } else {
                                ((SystemMessageHolder) holder).sysMsgView.setText(ResourceStrings.getString(R.string.mihaa_version_unsupported_tip));
                            }
                            return;
                        } else if (customType == 110) {
                            String state = ResourceStrings.getString(R.string.mihaa_open_notice_tip);
                            String check = ResourceStrings.getString(R.string.mihaa_open_notice);
                            // The colored span starts at state.length() + 1, which only lines up
                            // if the separator is exactly one character. For example, a
                            // 10-character tip colors from index 11 to the end, so only the action
                            // text is colored.
                            SpannableStringBuilder style = SpannableStringBuilder.valueOf("" + state + StringDecoder.decode("Tw===") + check);
                            int color = Color.parseColor(StringDecoder.decode("TEciaywrRA==="));
                            style.setSpan(new ForegroundColorSpan(color), state.length() + 1, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            NotificationTipViewHolder nHolder = (NotificationTipViewHolder) holder;
                            NotificationTipViewHolder.getNoticeTipText(nHolder).setText(style);
                            return;
                        } else if (customType == 701) {
                            String jsonStr = new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
                            // No return: the send-status block below still runs for this system
                            // line.
                            String anMessage = new JSONObject(jsonStr).optString(StringDecoder.decode("GwoT="));
                            ((SystemMessageHolder) holder).sysMsgView.setText(anMessage);
                        } else if (customType == 700) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            JSONObject shareObj = new JSONObject(jsonStr);
                            MomentShareViewHolder shareHolder = (MomentShareViewHolder) holder;
                            // The share card is aligned to the end with a 65 dp end margin and a
                            // zero start margin. This is set on every bind because the params are
                            // shared with the recycled view.
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shareHolder.cardLayout.getLayoutParams();
                            shareHolder.cardLayout.setBackgroundResource(R.drawable.mihaa_shape_self_share_bg);
                            params.addRule(RelativeLayout.ALIGN_PARENT_END);
                            params.setMarginEnd(Dimens2.toPixels(65));
                            params.setMarginStart(0);

                            String headline = null;
                            // The has() checks leave missing keys as null, not the "" that
                            // optString would return. TextUtils.isEmpty below treats both the same
                            // when deciding visibility.
                            if (shareObj.has(StringDecoder.decode("HBoGXAs7EhZa="))) {
                                headline = shareObj.optString(StringDecoder.decode("HBoGXAs7EhZa="));
                            }
                            int authorId = shareObj.optInt(StringDecoder.decode("GgEOSg==="));
                            int momentId = shareObj.optInt(StringDecoder.decode("GhsD="));
                            // Missing author or moment ids arrive as 0 from optInt and are passed
                            // to the click listener unchanged.
                            shareHolder.itemView.setOnClickListener(new SavesClickListener(this, authorId, momentId, 1));
                            String momentContent = null;
                            if (shareObj.has(StringDecoder.decode("Ah0KSwAbIwtWFw==="))) {
                                momentContent = shareObj.optString(StringDecoder.decode("Ah0KSwAbIwtWFw==="));
                            }
                            JSONArray imagUrls = null;
                            if (shareObj.has(StringDecoder.decode("HxsEbxwdFhc=="))) {
                                imagUrls = shareObj.optJSONArray(StringDecoder.decode("HxsEbxwdFhc=="));
                            }
                            StringBuilder authorName = new StringBuilder();
                            if (shareObj.has(StringDecoder.decode("HB0JSTsdGw==="))) {
                                authorName.append(shareObj.optString(StringDecoder.decode("HB0JSTsdGw===")));
                            }
                            String sourceTitle = null;
                            if (shareObj.has(StringDecoder.decode("HB0JSSAOGgs=="))) {
                                sourceTitle = shareObj.optString(StringDecoder.decode("HB0JSSAOGgs=="));
                            }
                            String sourceIconUrl = null;
                            if (shareObj.has(StringDecoder.decode("Ah0KSwAbIh1LESgTBwUOAA==="))) {
                                sourceIconUrl = shareObj.optString(StringDecoder.decode("Ah0KSwAbIh1LESgTBwUOAA==="));
                            }
                            String sourceName = null;
                            if (shareObj.has(StringDecoder.decode("Ah0KSwAbIh1LEScMBRo=="))) {
                                sourceName = shareObj.optString(StringDecoder.decode("Ah0KSwAbIh1LEScMBRo=="));
                            }
                            shareHolder.momentText.setText(headline);
                            shareHolder.momentTextLayout.setVisibility(TextUtils.isEmpty(headline) ? View.GONE : View.VISIBLE);
                            MomentShareViewHolder.getMomentText(shareHolder).setText(TextDrawables.build(context, momentContent, 15));
                            // Visibility is taken from the text actually rendered, so null or
                            // empty content hides the view.
                            MomentShareViewHolder.getMomentText(shareHolder).setVisibility(TextUtils.isEmpty(MomentShareViewHolder.getMomentText(shareHolder).getText()) ? View.GONE : View.VISIBLE);

                            // Child image views are created fresh on every bind, so the grid is
                            // emptied first. Without this, a recycled row would pile new pictures
                            // on top of the previous message's pictures.
                            MomentShareViewHolder.getMomentPicGrid(shareHolder).removeAllViews();
                            MomentShareViewHolder.getMomentPicGrid(shareHolder).setVisibility(imagUrls != null && imagUrls.length() > 0 ? View.VISIBLE : View.GONE);
                            // Inner corners stay square when a source line is shown below the pictures
                            boolean hasSource = !TextUtils.isEmpty(authorName) && !TextUtils.isEmpty(sourceTitle);
                            // Tile layouts by count. One URL fills the grid. Two URLs sit side by
                            // side at 107 x 143 dp (107 + 36). Three or more give one 143 x 143 dp
                            // tile (71 + 36 + 36) spanning both rows on the left, with two 71 dp
                            // tiles stacked on the right. An array that is null or empty leaves
                            // the grid empty and hidden.
                            if (imagUrls != null && imagUrls.length() == 1) {
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).setColumnCount(1);
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).setRowCount(1);
                                GridLayout.LayoutParams picParam1 = new GridLayout.LayoutParams();
                                picParam1.width = GridLayout.LayoutParams.MATCH_PARENT;
                                picParam1.height = GridLayout.LayoutParams.MATCH_PARENT;
                                ViewportState displayTransform1 = new ViewportState(Dimens2.toPixels(7));
                                if (hasSource) {
                                    displayTransform1.selected = true;
                                    displayTransform1.expanded = true;
                                }
                                DisplayOptions options1 = new DisplayOptions.Builder()
                                        .setTransformation(displayTransform1)
                                        .setPlaceholder(R.drawable.mihaa_default_diagram_logo)
                                        .setErrorImage(R.drawable.mihaa_default_diagram_logo)
                                        .setFallbackImage(R.drawable.mihaa_default_diagram_logo)
                                        .build();
                                ImageView imageView = new ImageView(context);
                                ImageLoaderProxy.getInstance().displayWithTransform(imagUrls.optString(0), imageView, options1);
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).addView(imageView, picParam1);
                            } else if (imagUrls != null && imagUrls.length() == 2) {
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).setColumnCount(2);
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).setRowCount(1);
                                GridLayout.LayoutParams picParam1 = new GridLayout.LayoutParams();
                                picParam1.width = Dimens2.toPixels(107);
                                picParam1.height = Dimens2.toPixels(107 + 36);
                                picParam1.setGravity(Gravity.START);
                                GridLayout.LayoutParams picParam2 = new GridLayout.LayoutParams();
                                picParam2.width = Dimens2.toPixels(107);
                                picParam2.height = Dimens2.toPixels(107 + 36);
                                picParam2.setGravity(Gravity.END);

                                ViewportState displayTransform1 = new ViewportState(Dimens2.toPixels(7));
                                displayTransform1.setFlags(false, true, hasSource, true);
                                DisplayOptions options1 = new DisplayOptions.Builder()
                                        .setTransformation(displayTransform1)
                                        .setPlaceholder(R.drawable.mihaa_default_diagram_logo)
                                        .setErrorImage(R.drawable.mihaa_default_diagram_logo)
                                        .setFallbackImage(R.drawable.mihaa_default_diagram_logo)
                                        .build();

                                ImageView imageView1 = new ImageView(context);
                                imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
                                ImageLoaderProxy.getInstance().displayWithTransform(imagUrls.optString(0), imageView1, options1);
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).addView(imageView1, picParam1);

                                ViewportState displayTransform2 = new ViewportState(Dimens2.toPixels(7));
                                displayTransform2.setFlags(true, false, true, hasSource);
                                DisplayOptions options2 = new DisplayOptions.Builder()
                                        .setTransformation(displayTransform2)
                                        .setPlaceholder(R.drawable.mihaa_default_diagram_logo)
                                        .setErrorImage(R.drawable.mihaa_default_diagram_logo)
                                        .setFallbackImage(R.drawable.mihaa_default_diagram_logo)
                                        .build();

                                ImageView imageView2 = new ImageView(context);
                                imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                                ImageLoaderProxy.getInstance().displayWithTransform(imagUrls.optString(1), imageView2, options2);
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).addView(imageView2, picParam2);
                            } else if (imagUrls != null && imagUrls.length() >= 3) {
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).setColumnCount(2);
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).setRowCount(2);
                                GridLayout.LayoutParams picParamFirst = new GridLayout.LayoutParams();
                                picParamFirst.width = Dimens2.toPixels(71 + 36 + 36);
                                picParamFirst.height = Dimens2.toPixels(71 + 36 + 36);
                                // spec(0, 2) makes the first tile span rows 0 and 1. That span is
                                // what forces the next two tiles into the second column, one above
                                // the other.
                                picParamFirst.rowSpec = GridLayout.spec(0, 2);
                                picParamFirst.setGravity(Gravity.START);
                                ViewportState displayTransformFirst = new ViewportState(Dimens2.toPixels(7));
                                displayTransformFirst.setFlags(false, true, hasSource, true);
                                DisplayOptions optionsFirst = new DisplayOptions.Builder()
                                        .setTransformation(displayTransformFirst)
                                        .setPlaceholder(R.drawable.mihaa_default_diagram_logo)
                                        .setErrorImage(R.drawable.mihaa_default_diagram_logo)
                                        .setFallbackImage(R.drawable.mihaa_default_diagram_logo)
                                        .build();
                                ImageView imageFirst = new ImageView(context);
                                ImageLoaderProxy.getInstance().displayWithTransform(imagUrls.optString(0), imageFirst, optionsFirst);
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).addView(imageFirst, picParamFirst);

                                GridLayout.LayoutParams picParam1 = new GridLayout.LayoutParams();
                                picParam1.width = Dimens2.toPixels(71);
                                picParam1.height = Dimens2.toPixels(71);
                                ViewportState displayTransform1 = new ViewportState(Dimens2.toPixels(7));
                                displayTransform1.setFlags(true, false, true, true);
                                DisplayOptions options1 = new DisplayOptions.Builder()
                                        .setTransformation(displayTransform1)
                                        .setPlaceholder(R.drawable.mihaa_default_diagram_logo)
                                        .setErrorImage(R.drawable.mihaa_default_diagram_logo)
                                        .setFallbackImage(R.drawable.mihaa_default_diagram_logo)
                                        .build();
                                ImageView imageView1 = new ImageView(context);
                                ImageLoaderProxy.getInstance().displayWithTransform(imagUrls.optString(1), imageView1, options1);
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).addView(imageView1, picParam1);

                                picParam1 = new GridLayout.LayoutParams();
                                picParam1.width = Dimens2.toPixels(71);
                                picParam1.height = Dimens2.toPixels(71);
                                // BOTTOM gravity keeps the third tile flush with the bottom edge
                                // of the tall first tile. Two 71 dp tiles stack to 142 dp, against
                                // its 143 dp.
                                picParam1.setGravity(Gravity.BOTTOM);
                                displayTransform1 = new ViewportState(Dimens2.toPixels(7));
                                displayTransform1.setFlags(true, true, true, hasSource);
                                options1 = new DisplayOptions.Builder()
                                        .setTransformation(displayTransform1)
                                        .setPlaceholder(R.drawable.mihaa_default_diagram_logo)
                                        .setErrorImage(R.drawable.mihaa_default_diagram_logo)
                                        .setFallbackImage(R.drawable.mihaa_default_diagram_logo)
                                        .build();
                                imageView1 = new ImageView(context);
                                ImageLoaderProxy.getInstance().displayWithTransform(imagUrls.optString(2), imageView1, options1);
                                // With more than three URLs, the third tile gets a count overlay
                                // for the images that are not shown: a fixed prefix followed by
                                // length - 3. For example, five URLs show 2. With exactly three
                                // URLs, the plain tile is added.
                                if (imagUrls.length() > 3) {
                                    RelativeLayout relativeLayout = new RelativeLayout(context);
                                    relativeLayout.addView(imageView1, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                                    TextView textView = new TextView(context);
                                    textView.setGravity(Gravity.CENTER);
                                    textView.setTextColor(Color.WHITE);
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                                    textView.setText(StringDecoder.decode("RA===") + (imagUrls.length() - 3));
                                    // The overlay background follows hasSource, matching the
                                    // corner treatment chosen for this tile above.
                                    textView.setBackgroundResource(hasSource ? R.drawable.mihaa_shape_share_moment_more_pic0 : R.drawable.mihaa_shape_share_moment_more_pic1);
                                    relativeLayout.addView(textView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                                    MomentShareViewHolder.getMomentPicGrid(shareHolder).addView(relativeLayout, picParam1);
                                } else {
                                    MomentShareViewHolder.getMomentPicGrid(shareHolder).addView(imageView1, picParam1);
                                }
                            }
                            // The media container follows the grid, so a share without pictures
                            // collapses both.
                            shareHolder.mediaLayout.setVisibility(MomentShareViewHolder.getMomentPicGrid(shareHolder).getVisibility() == View.VISIBLE
                                    ? View.VISIBLE : View.GONE);
                            ImageLoaderProxy.getInstance().displayInImageView(sourceIconUrl, shareHolder.momentAvatar);
                            shareHolder.momentTitle.setText(sourceName);
                        } else if (customType == 600) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // This tag is read from the description object (msgObj), not from the
                            // data payload parsed just above.
                            String tag = msgObj.optString(StringDecoder.decode("GxcfWg==="));
                            int signInMode = jsonObject.optInt(StringDecoder.decode("GxsKSzEcGwFa="));
                            int signInStatus = jsonObject.optInt(StringDecoder.decode("DBMVWjEcAw9aFho=="));
                            long cpSignInCardAmount = jsonObject.optLong(StringDecoder.decode("HBEIXAs=="));
                            String signInTip;
                            // Status 0 selects the single check-in tip for self, and any other
                            // status selects the two-person tip. Mode 1 picks the morning string
                            // and anything else the night string. The card amount is formatted
                            // into either.
                            if (signInStatus == 0) {
                                String sigInTip1 = ResourceStrings.getString(signInMode == 1 ?
                                        R.string.mihaa_morn_one_check_in_tip_for_self : R.string.mihaa_night_one_check_in_tip_for_self);
                                signInTip = UserBadgeUtils.formatSafe(sigInTip1, cpSignInCardAmount);
                            } else {
                                String sigInTip2 = ResourceStrings.getString(signInMode == 1 ?
                                        R.string.mihaa_morn_two_check_in_tips : R.string.mihaa_night_two_check_in_tips);
                                signInTip = UserBadgeUtils.formatSafe(sigInTip2, cpSignInCardAmount);
                            }
                            ((SignInViewHolder) holder).signinTip.setText(signInTip);
                            ((RelativeLayout.LayoutParams) ((SignInViewHolder) holder).signinContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_END);
                            ((RelativeLayout.LayoutParams) ((SignInViewHolder) holder).signinContainer.getLayoutParams()).setMarginEnd(Dimens2.toPixels(55.34f));
                            SignInViewHolder.getSignin(((SignInViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_clock_in));
                            // On the sender's side the sign-in button is disabled and only shows
                            // its label.
                            SignInViewHolder.getSignin(((SignInViewHolder) holder)).setEnabled(false);
                            SignInViewHolder.getSignin(((SignInViewHolder) holder)).setTextColor(Color.parseColor(StringDecoder.decode("TEFUHV1cRF0d=")));
                            ((SignInViewHolder) holder).signinTwo.setText(tag);
                            // Modes other than 1 and 2 leave the background and first line from a
                            // previous bind.
                            if (signInMode == 1) {
                                ((SignInViewHolder) holder).ringBg.setImageResource(R.drawable.mihaa_morning_sigin_msg_for_self_bg);
                                ((SignInViewHolder) holder).signinOne.setText(ResourceStrings.getString(R.string.mihaa_am_check));
                            } else if (signInMode == 2) {
                                ((SignInViewHolder) holder).ringBg.setImageResource(R.drawable.mihaa_night_sigin_msg_for_self_bg);
                                ((SignInViewHolder) holder).signinOne.setText(ResourceStrings.getString(R.string.mihaa_pm_check));
                            }
                            return;
                        } else if (customType == 601) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String title = jsonObject.optString(StringDecoder.decode("HRsJSSAOGgs=="));
                            String imageUrl = jsonObject.optString(StringDecoder.decode("HRsJSTsdGw==="));
                            // Only a flag value of exactly 1 shows the flash view.
                            boolean isShowFlash = jsonObject.optInt(StringDecoder.decode("CR4GXQY==")) == 1;
                            long matchCoin = jsonObject.optLong(StringDecoder.decode("DBoGXAM5FgJbBg==="));
                            long sendRingcoin = jsonObject.optLong(StringDecoder.decode("Ax0RSzgOGxtL="));
                            ImageLoaderProxy.getInstance().displayInImageView(imageUrl, ((SendRingViewHolder) holder).ringIcon);
                            ((SendRingViewHolder) holder).ringBg.setImageResource(R.drawable.mihaa_send_ring_msg_for_self_bg);
                            ((SendRingViewHolder) holder).sendRingOne.setText(title);
                            TextView sendRingTwo = ((SendRingViewHolder) holder).sendRingTwo;
                            String sendRingTip = ResourceStrings.getString(R.string.mihaa_send_ring_text);
                            sendRingTwo.setText(UserBadgeUtils.formatSafe(sendRingTip, title));

                            String ringTip = ResourceStrings.getString(R.string.mihaa_get_ring_text);
                            ringTip = UserBadgeUtils.formatSafe(ringTip, matchCoin, sendRingcoin);
                            SpannableStringBuilder spannableStringBuilder = new
                                    SpannableStringBuilder(ringTip);
                            Drawable drawable1 = context.getResources().getDrawable(R.drawable.mihaa_courting_charm_value);
                            drawable1.setBounds(0, 0, Dimens2.toPixels(20), Dimens2.toPixels(14));
                            ImageSpan imageSpan1 = new ImageSpan(drawable1);
                            Drawable drawable2 = context.getResources().getDrawable(R.drawable.mihaa_courting_love_value);
                            drawable2.setBounds(0, 0, Dimens2.toPixels(20), Dimens2.toPixels(14));
                            ImageSpan imageSpan2 = new ImageSpan(drawable2);
                            // The first "@" in the formatted string becomes the first icon, and
                            // the other marker becomes the second. Each span covers one character,
                            // so "@" at index 4 gives the span [4, 5). Only the first occurrence
                            // of each marker is replaced. If a marker is missing, indexOf returns
                            // -1, setSpan throws, and the catch below ends the bind.
                            spannableStringBuilder.setSpan(imageSpan1, spannableStringBuilder.toString().indexOf("@"), spannableStringBuilder.toString().indexOf("@") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(imageSpan2, spannableStringBuilder.toString().indexOf(StringDecoder.decode("TA===")), spannableStringBuilder.toString().indexOf(StringDecoder.decode("TA===")) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ((SendRingViewHolder) holder).ringText.setText(spannableStringBuilder);
                            ((RelativeLayout.LayoutParams) ((SendRingViewHolder) holder).matchInfo.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_END);
                            ((RelativeLayout.LayoutParams) ((SendRingViewHolder) holder).matchInfo.getLayoutParams()).setMarginEnd(Dimens2.toPixels(55));
                            ((SendRingViewHolder) holder).ringFlashView.setVisibility(isShowFlash ? View.VISIBLE : View.GONE);
                            return;
                        } else if (customType == 602) {
                            ((DisconnectViewHolder) holder).envelopeBg.setImageResource(R.drawable.mihaa_disconnect_msg_for_self_bg);
                            // The tip's background and enabled state are reset before the switch,
                            // because each case sets only some fields. matchInfo is shown here and
                            // hidden again only by status 2.
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setBackgroundResource(0);
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setEnabled(false);
                            DisconnectViewHolder.getMatchInfo(((DisconnectViewHolder) holder)).setVisibility(View.VISIBLE);
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setOnClickListener(new ClickDispatcher4(this, message, position, 1));
                            // The local custom int carries the disconnect state, 0 to 3. Any other
                            // value keeps the defaults set just above.
                            int status = message.getLocalCustomInt();
                            ((RelativeLayout.LayoutParams) DisconnectViewHolder.getMatchInfo(((DisconnectViewHolder) holder)).getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_END);
                            ((RelativeLayout.LayoutParams) DisconnectViewHolder.getMatchInfo(((DisconnectViewHolder) holder)).getLayoutParams()).setMarginEnd(Dimens2.toPixels(65));
                            switch (status) {
                                case 0:
                                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_click_to_view_for_sender));
                                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setBackgroundResource(R.drawable.mihaa_shape_bg_cp_disconnect_for_self);
                                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setEnabled(false);
                                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setTextColor(Color.parseColor(StringDecoder.decode("TEciaywrRA===")));
                                    DisconnectViewHolder.getCourtingTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_disconnect_cp_time_out_for_sender));
                                    break;
                                case 1:
                                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_approved_sender));
                                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setTextColor(Color.parseColor(StringDecoder.decode("TEFUHV1cRF0d=")));
                                    DisconnectViewHolder.getCourtingTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_agree_disconnect_cp_for_sender));
                                    break;
                                case 2:
                                    ((DisconnectViewHolder) holder).courtingGroup.setVisibility(View.GONE);
                                    DisconnectViewHolder.getMatchInfo(((DisconnectViewHolder) holder)).setVisibility(View.GONE);
                                    DisconnectViewHolder.getCourtingTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_forced_disconnect_cp_for_sender));
                                    break;
                                case 3:
                                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_rejected_sender));
                                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setTextColor(Color.parseColor(StringDecoder.decode("TEteaCtZMlcX=")));
                                    DisconnectViewHolder.getCourtingTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_refuse_disconnect_cp_for_sender));
                                    break;
                            }
                            return;
                        } else if (customType == 603) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            jsonObject.optInt(StringDecoder.decode("HRsJSScL="));
                            String ringIconUrl = jsonObject.optString(StringDecoder.decode("HRsJSTsdGw==="));
                            long oppLoveVal = jsonObject.optLong(StringDecoder.decode("DBoGXAM5FgJbBg==="));
                            long oppCharmVal = jsonObject.optLong(StringDecoder.decode("Ax0RSzgOGxtL="));
                            int flashFlag = jsonObject.optInt(StringDecoder.decode("CR4GXQY=="));
                            jsonObject.optString(StringDecoder.decode("AxcTWgsdIwtWFw==="));
                            jsonObject.optInt(StringDecoder.decode("DgEMcQcL="));

                            CourtingCardViewHolder cHolder = (CourtingCardViewHolder) holder;
                            RelativeLayout.LayoutParams infoParams = (RelativeLayout.LayoutParams) cHolder.infoLayout.getLayoutParams();
                            // The default info offset is 34 dp. Status 1 raises it to 82 dp below.
                            // It is set on every bind because the params object is reused.
                            infoParams.topMargin = Dimens2.toPixels(34);
                            ImageLoaderProxy.getInstance().displayInImageView(ringIconUrl, ((CourtingCardViewHolder) holder).ringIcon);

                            ((CourtingCardViewHolder) holder).ringFlashView.setVisibility(flashFlag == 1 ? View.VISIBLE : View.GONE);
                            int courtingStatus = message.getLocalCustomInt();
                            String anMatchInfo = ResourceStrings.getString(R.string.mihaa_courting_love_value_up);
                            anMatchInfo = UserBadgeUtils.formatSafe(anMatchInfo, oppLoveVal, oppCharmVal);
                            SpannableStringBuilder spannableStringBuilder = new
                                    SpannableStringBuilder(anMatchInfo);
                            Drawable drawable1 = context.getResources().getDrawable(R.drawable.mihaa_courting_charm_value);
                            drawable1.setBounds(0, 0, Dimens2.toPixels(20), Dimens2.toPixels(14));
                            ImageSpan imageSpan1 = new ImageSpan(drawable1);
                            Drawable drawable2 = context.getResources().getDrawable(R.drawable.mihaa_courting_love_value);
                            drawable2.setBounds(0, 0, Dimens2.toPixels(20), Dimens2.toPixels(14));
                            ImageSpan imageSpan2 = new ImageSpan(drawable2);
                            // Same marker rule as the ring card. Each icon replaces the first
                            // occurrence of its one-character marker. A string resource without
                            // both markers makes indexOf return -1, and setSpan then throws into
                            // the catch below.
                            spannableStringBuilder.setSpan(imageSpan1, spannableStringBuilder.toString().indexOf("@"), spannableStringBuilder.toString().indexOf("@") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(imageSpan2, spannableStringBuilder.toString().indexOf(StringDecoder.decode("TA===")), spannableStringBuilder.toString().indexOf(StringDecoder.decode("TA===")) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            CourtingCardViewHolder.getMatchInfo(((CourtingCardViewHolder) holder)).setText(spannableStringBuilder);
                            CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_time_out_for_sender));
                            // Match info and the second tip start hidden. Only statuses 0 and 3
                            // show the tip again. Statuses outside 0, 1 and 3 leave the envelope,
                            // top and bottom texts as a previous bind set them.
                            CourtingCardViewHolder.getMatchInfo(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);
                            CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);

                            // Fresh end-aligned params replace whatever the recycled card had,
                            // with a 50 dp end margin.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                            layoutParams.setMarginEnd(Dimens2.toPixels(50));
                            ((CourtingCardViewHolder) holder).cardLayout.setLayoutParams(layoutParams);

                            switch (courtingStatus) {
                                case 0:
                                    CourtingCardViewHolder.getEnvelopeBg(((CourtingCardViewHolder) holder)).setImageResource(R.drawable.mihaa_courting_msg_bg);
                                    CourtingCardViewHolder.getTopText(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);
                                    CourtingCardViewHolder.getMatchInfo(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);
                                    CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);

                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setEnabled(false);
                                    CourtingCardViewHolder.getCardContent(((CourtingCardViewHolder) holder)).setEnabled(false);
                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setBackgroundResource(R.drawable.mihaa_selected_courting_status_bg);
                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setTextColor(Color.parseColor(StringDecoder.decode("TDQiGCtWMw===")));
                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_status_confirmed_for_sender));
                                    break;
                                case 1:
                                    CourtingCardViewHolder.getEnvelopeBg(((CourtingCardViewHolder) holder)).setImageResource(R.drawable.mihaa_open_courting_msg_bg);
                                    infoParams.topMargin = Dimens2.toPixels(82);

                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);
                                    CourtingCardViewHolder.getTopText(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                                    CourtingCardViewHolder.getTopText(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_status_agree_for_sender));
                                    break;
                                case 3:
                                    CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                                    CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_status_refuse_tip_for_sender));
                                    CourtingCardViewHolder.getTopText(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);

                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setEnabled(false);
                                    CourtingCardViewHolder.getCardContent(((CourtingCardViewHolder) holder)).setEnabled(false);
                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setBackgroundResource(0);
                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setTextColor(Color.parseColor(StringDecoder.decode("TEoEFldWQg===")));
                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_status_refuse_for_sender));
                                    CourtingCardViewHolder.getEnvelopeBg(((CourtingCardViewHolder) holder)).setImageResource(R.drawable.mihaa_courting_fail_msg_bg);
                                    break;
                            }
                            // infoParams was changed in place rather than reapplied with
                            // setLayoutParams, so a layout pass is requested explicitly to pick up
                            // the new top margin.
                            CourtingCardViewHolder.getCardContent(((CourtingCardViewHolder) holder)).requestLayout();
                            return;
                        } else if (customType == 605) {
                            ((CpSuccessHolder) holder).congratulationsText.setText(ResourceStrings.getString(R.string.mihaa_composition_cp_for_sender));
                            ((CpSuccessHolder) holder).itemView.setOnClickListener(new ClickDispatcher8(this, 2));
                            return;
                        } else if (customType == 105) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // Fields are read into CourtingInfo: width ends up as the displayed
                            // room id and height as the room type.
                            sysMessage.remark = jsonObject.optString(StringDecoder.decode("DB0KQwsBAw==="));
                            sysMessage.avatarUrl = jsonObject.optString(StringDecoder.decode("HR0IQy8ZFhpLEQ==="));
                            sysMessage.content = jsonObject.optString(StringDecoder.decode("HR0IQyAOGgs=="));
                            sysMessage.width = jsonObject.optInt(StringDecoder.decode("HR0IQycL="));
                            sysMessage.height = jsonObject.optInt(StringDecoder.decode("HR0IQzoWBws=="));
                            cardKind = 2;
                        } else if (customType == 106) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            giftCount.setAuthor(jsonObject.optString(StringDecoder.decode("CBMKSyAOGgs=="), ""));
                            giftCount.setAvatarUrl(jsonObject.optString(StringDecoder.decode("CBMKSycCFglL="), ""));
                            giftCount.setWidth(jsonObject.optInt(StringDecoder.decode("CBMKSzoWBws=="), -1));
                            giftCount.setRemark(jsonObject.optString(StringDecoder.decode("DB0KQwsBAw==="), ""));
                            giftCount.setHeight(jsonObject.optInt(StringDecoder.decode("HR0IQycL="), -1));
                            giftCount.setBody(jsonObject.optString(StringDecoder.decode("HR0IQyAOGgs=="), ""));
                            giftCount.setCount(jsonObject.optInt(StringDecoder.decode("HR0IQzoWBws=="), -1));
                            cardKind = 3;
                        } else if (customType == 201) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            // The payload is parsed into a JSONObject and back to a string before
                            // Gson reads it. Malformed JSON therefore throws JSONException into
                            // the catch below rather than reaching Gson.
                            giftMessage = GsonUtils.fromJson(new JSONObject(jsonStr).toString(), GiftMessage.class);
                            cardKind = 4;
                        } else if (customType == 203) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String sysTip = jsonObject.optString(StringDecoder.decode("GxcfWg==="));
                            int followType = jsonObject.optInt(StringDecoder.decode("GwsXSw==="));
                            // An empty tip leaves the follow view untouched, with text, tag and
                            // enabled state kept from the previous bind.
                            if (!TextUtils.isEmpty(sysTip)) {
                                // Follow type 3 shows the tip alone. Other types append a follow
                                // action whose text and color depend on local custom int 1,
                                // meaning already followed.
                                if (followType != 3) {
                                    String follow = ResourceStrings.getString(message.getLocalCustomInt() == 1
                                            ? R.string.mihaa_has_focused : R.string.mihaa_add_focus);
                                    SpannableStringBuilder style = SpannableStringBuilder.valueOf(sysTip
                                            + StringDecoder.decode("Tw===") + follow);
                                    int color = Color.parseColor(message.getLocalCustomInt()
                                            == 1 ? StringDecoder.decode("TDZQal8pMw===") : StringDecoder.decode("TEciaywrRA==="));
                                    // The span starts one character past the tip, which assumes a
                                    // one-character separator. A 12-character tip colors from
                                    // index 13 to the end, covering only the follow action text.
                                    style.setSpan(new ForegroundColorSpan(color), sysTip.length() + 1, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    FollowTipViewHolder.getFollowTip((FollowTipViewHolder) holder).setText(style);
                                } else {
                                    FollowTipViewHolder.getFollowTip((FollowTipViewHolder) holder).setText(sysTip);
                                }
                                // The tag keeps the follow type on the view, and the view is
                                // disabled once the follow is recorded (local custom int 1).
                                FollowTipViewHolder.getFollowTip((FollowTipViewHolder) holder).setTag(followType);
                                FollowTipViewHolder.getFollowTip((FollowTipViewHolder) holder).setEnabled(message.getLocalCustomInt()
                                        != 1);
                            }
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    if (cardKind == 2) {
                        OppositeRoomViewHolder roomHolder = (OppositeRoomViewHolder) holder;
                        ImageLoaderProxy.getInstance().displayInImageView(sysMessage.avatarUrl, OppositeRoomViewHolder.getSelfAvatar(roomHolder));
                        OppositeRoomViewHolder.getSelfName(roomHolder).setText(sysMessage.content);
                        OppositeRoomViewHolder.getSelfId(roomHolder).setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_room_id), sysMessage.width));
                        OppositeRoomViewHolder.getSelfHint(roomHolder).setText(sysMessage.remark);
                        // Room type: 1 sing, 2 radio, 3 black jack, 4 draw, 5 ktv
                        if (sysMessage.height == 1) {
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_sing_room, 0, 0, 0);
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setText(ResourceStrings.getString(R.string.mihaa_sing_room));
                        } else if (sysMessage.height == 3) {
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_black_jack_room, 0, 0, 0);
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setText(ResourceStrings.getString(R.string.mihaa_black_jack_room));
                        } else if (sysMessage.height == 4) {
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_draw_room, 0, 0, 0);
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setText(ResourceStrings.getString(R.string.mihaa_draw_room));
                        } else if (sysMessage.height == 2) {
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_radio_room, 0, 0, 0);
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setText(ResourceStrings.getString(R.string.mihaa_radio_room));
                        } else if (sysMessage.height == 5) {
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_ktv_tag, 0, 0, 0);
                            // The label for room type 5 depends on whether SnsCapaAlbumExport is
                            // enabled.
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setText(ResourceStrings.getString(!SnsCapaAlbumExport.isEnabled() ? R.string.mihaa_dating_party : R.string.mihaa_ktv));
                        }
                        OppositeRoomViewHolder.getJoinSelfButton(roomHolder).setOnClickListener(new DispatchingClickListener(sysMessage, 0));
                    }
                    if (cardKind == 3) {
                        GameViewHolder gameHolder = (GameViewHolder) holder;
                        ImageLoaderProxy.getInstance().displayInImageView(giftCount.getImageUrl(), GameViewHolder.getSelfGameIcon(gameHolder));
                        GameViewHolder.getSelfGameName(gameHolder).setText(giftCount.getTitle());
                        GameViewHolder.getSelfRoomName(gameHolder).setText(giftCount.getSubtitle());
                        // The room-id line is set only for positive ids. Otherwise it keeps the
                        // previous text.
                        if (giftCount.getRoomId() > 0) {
                            GameViewHolder.getSelfRoomId(gameHolder).setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_room_id), giftCount.getRoomId()));
                        }
                        GameViewHolder.getJoinGameText(gameHolder).setText(giftCount.getFooter());
                        GameViewHolder.getJoinSelfGame(gameHolder).setOnClickListener(new ClickDispatcher9(this, giftCount, 0));
                    }
                    if (cardKind == 4) {
                        GiftViewHolder gHolder = (GiftViewHolder) holder;
                        gHolder.selfTextBubble.setVisibility(View.VISIBLE);
                        // Gender 0 selects the "to boy" string, and any other value the "to girl"
                        // string.
                        gHolder.selfTextBubble.setText(ResourceStrings.getString(giftMessage.getGender() == 0 ? R.string.mihaa_send_gift_to_boy : R.string.mihaa_send_gift_to_girl));
                        ImageLoaderProxy.getInstance().displayInImageView(giftMessage.getIconUrl(), gHolder.selfGiftIcon);
                        // The same decoded marker goes after the count when the feature flag is on
                        // and before it otherwise. For example, a count of 3 shows either as 3
                        // with the marker after or with the marker before.
                        gHolder.selfGiftNum.setText((AppConfig.isFeatureEnabled() ? "" : StringDecoder.decode("Fw==="))
                                + giftMessage.getCount()
                                + (AppConfig.isFeatureEnabled() ? StringDecoder.decode("Fw===") : ""));

                        ((ChatViewHolder) holder).selfTipText.setVisibility(View.GONE);
                        return;
                    }
                }
            }
        }
        // Only paths that did not return reach this block. Sending shows progress. Success hides
        // both views. Failure shows the failure view, tagged with the position and clickable. Any
        // other status keeps the hidden state from the reset.
        if (holder instanceof ChatViewHolder) {
            if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SENDING) {
                ChatViewHolder baseHolder = (ChatViewHolder) holder;
                baseHolder.sendProgress.setVisibility(View.VISIBLE);
                baseHolder.sendFailed.setVisibility(View.GONE);
            } else if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                ChatViewHolder baseHolder = (ChatViewHolder) holder;
                baseHolder.sendProgress.setVisibility(View.GONE);
                baseHolder.sendFailed.setVisibility(View.GONE);
            } else if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
                ChatViewHolder baseHolder = (ChatViewHolder) holder;
                baseHolder.sendProgress.setVisibility(View.GONE);
                baseHolder.sendFailed.setTag(position);
                baseHolder.sendFailed.setVisibility(View.VISIBLE);
                baseHolder.sendFailed.setOnClickListener(this);
            }
        }
    }
}
