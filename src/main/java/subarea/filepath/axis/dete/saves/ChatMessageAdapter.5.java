package subarea.filepath.axis.dete.saves;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;
import java.lang.ref.WeakReference;
import org.json.JSONObject;
import org.nown.ciefq.R;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ActivityRouter;
import unnamed.AudioPlayer2;
import unnamed.BaseSelectableAdapter;
import unnamed.CacheFileUtils;
import unnamed.EventReport;
import unnamed.EventReporter;
import unnamed.GameEntryLauncher;
import unnamed.MessageViewHelper;
import unnamed.ResourceStrings;
import unnamed.RoomController;
import unnamed.ShareCardData;
import unnamed.Statics;
import unnamed.StringDecoder;
import unnamed.TaskDispatcher;
import unnamed.TimeFormatUtils;
import unnamed.UserProfile2;
import unnamed.UserSession;
import unnamed.ViewTextHelper;

/**
 * Adapter for the private chat message list. It maps each message to a row layout, binds self and
 * other-side rows separately, and plays voice messages one at a time, moving on to the next
 * unheard one after each finishes.
 */
public final class ChatMessageAdapter extends BaseSelectableAdapter<V2TIMMessage> implements View.OnClickListener, View.OnLongClickListener, AudioPlayer2.PlayerListener {
    public transient int clickCount;
    public transient long lastClickTime;

    public interface MessageActionListener {
        void onImageClick(String imageUrl);

        void onAvatarClick(View anchor, V2TIMMessage message);

        void onItemAction(V2TIMMessage message, int action);

        void onCourtingAction(V2TIMMessage message, int relationId, int type, int status, String remark, String userId, String avatarUrl, String massage);

        void onDismiss2();
    }

    public static final class SystemMessageHolder extends RecyclerView.ViewHolder {
        public transient int slot;
        public transient float weight;
        public final TextView sysMsgView;

        public SystemMessageHolder(View itemView) {
            super(itemView);
            sysMsgView = itemView.findViewById(R.id.mihaa_tv_sys_msg);
            // The text is set here and not per message, so every row built from this holder shows
            // the same tip.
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
        public final TextView secondLine;

        public CpSuccessHolder(View view) {
            super(view);
            secondLine = (TextView) ViewTextHelper.setTextAndFind(R.string.mihaa_congratulations_for_cp,
                    (TextView) view.findViewById(R.id.mihaa_tv_courting_success_one), view,
                    R.id.mihaa_tv_courting_success_two);
            ((TextView) view.findViewById(R.id.mihaa_tv_go_to_cp_home)).setText(ResourceStrings.getString(R.string.mihaa_go_to_cp_home));
        }

        public float alpha() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long stampOf(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    public final Context context;
    public final LayoutInflater inflater;
    public int conversationId;
    public AudioPlayer2 voicePlayer;
    public MessageViewHelper loadingDialog;
    public UserProfile2 chatState;
    public MessageActionListener listener;
    /**
     * Path of the last file handed to the player. A tap on a bubble whose file path equals this,
     * while playing, stops playback instead of restarting it.
     */
    public String label;
    /**
     * -1 means no row is marked as playing. Any other value is the adapter position of the voice
     * row last started.
     */
    public int selectedPosition = -1;
    /**
     * True while a started voice message should roll on to the next unheard one when it completes.
     * It is cleared on error and when the user stops playback by tapping.
     */
    public boolean selectionMode;

    private static void reportShareEvent(CourtingInfo cpCard, View ignored) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Bundle extras = new Bundle();
        // The card's height field is what goes out as the event id, together with its remark.
        extras.putInt(Statics.KEY_ID, cpCard.height);
        extras.putString(Statics.KEY_REMARK, cpCard.remark);

        // Event 6601 is dispatched before the analytics report is sent.
        TaskDispatcher.Event event = new TaskDispatcher.Event(6601);
        event.extras = extras;
        TaskDispatcher.getInstance().dispatch(event);

        EventReporter.executeQuery("HR0IQzEABQpLEQ===",
                new EventReport.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI=="))
                        .put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("XiRWycnun++kisjQg97WlPGXi+fxipTIjODDlODR=")), "");
    }

    private void openAttachment(ShareCardData gameCard, View anchor) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A positive game type goes through reportGameOpen. Zero or negative types open the game
        // directly with the fixed argument 1 and the launcher's extra key.
        if (gameCard.getGameType() > 0) {
            GameEntryLauncher.reportGameOpen(context, gameCard.getGameId(), gameCard.getGameType());
        } else {
            GameEntryLauncher.openGame(context, gameCard.getGameId(), 1, GameEntryLauncher.GAME_EXTRA_KEY);
        }
    }

    public void onPlayPrepared(String filePath) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void onPlayError(String filePath, int errorCode, String errorMessage) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Auto-continue is switched off so a failed file does not start the next voice message.
        // selectedPosition is left as it is.
        RoomController.getInstance().postWorker(this);
        selectionMode = false;
    }

    public void onPlayCompleted() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RoomController.getInstance().postWorker(this);

        // Refresh the row that just finished before the position moves, so its playing state is
        // redrawn.
        notifyItemChanged(selectedPosition);
        if (selectionMode) {
            // The position is raised twice before the scan. For example, after row 4 finishes it
            // becomes 6, and the scan begins at row 5.
            selectedPosition++;
            if (getItemCount() > selectedPosition - 1) {
                selectedPosition++;
                // Continue with the next unheard voice message from the other side
                for (int j = (selectedPosition - 1); j < getItemCount(); j++) {
                    V2TIMMessage message = getItem(j);
                    // A candidate is a voice message from the other side with no local custom
                    // data. onClick sets that data to "1" to mark it heard.
                    if (!message.isSelf() && message.getSoundElem() != null && TextUtils.isEmpty(message.getLocalCustomData())) {
                        RecyclerView.ViewHolder icedTeaDrippingHolder = getRecyclerView().Z(j);
                        // The next message plays only if a voice holder comes back for its row.
                        // Otherwise nothing plays, and the loop still stops at the first
                        // candidate.
                        if (icedTeaDrippingHolder != null && icedTeaDrippingHolder instanceof VoiceMessageViewHolder) {
                            onClick(((VoiceMessageViewHolder) icedTeaDrippingHolder).oppositeBubble2);
                        }
                        break;
                    }
                }
            } else {
                selectedPosition = -1;
            }
        } else {
            selectedPosition = -1;
        }
        bindStatusImage(null);
    }

    public void onSeekProgress(long currentTimeMs, long totalTimeMs) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void onPlayStateChanged(int oldState, String filePath) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A state change registers this adapter as a worker item. Completion, error and
        // stopVoicePlayback post it back.
        RoomController.getInstance().addWorkerItem(this);
    }

    /**
     * Card payload for a courting message. height is the value sent as the id in reportShareEvent.
     */
    public static final class CourtingInfo {
        public transient float scale;
        public transient char marker;
        public transient long stamp;
        public String remark;
        public String avatarUrl;
        public String content;
        public int height;
        public int width;

        public long toStamp(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float blend(char first, char second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long stampValue() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    public void setListener(MessageActionListener l) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.listener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 51, 52, 33 and every unlisted type all use the system-message layout. Its holder sets a
        // fixed tip text once at construction, and nothing here rebinds it.
        if (viewType == 52) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_sys_msg, parent, false);
            return new SystemMessageHolder(view);
        } else if (viewType == 51) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_sys_msg, parent, false);
            return new SystemMessageHolder(view);
        } else if (viewType == 50) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_recruit, parent, false);
            return new BubbleMessageViewHolder(view);
        } else if (viewType == 49) {
            View view = inflater.inflate(R.layout.mihaa_item_birthday_party_subscribe, parent, false);
            return new BirthdayInviteViewHolder(view);
        } else if (viewType == 48) {
            View view = inflater.inflate(R.layout.mihaa_item_cp_memorial_day_subscribe, parent, false);
            return new MemorialInviteViewHolder(view);
        } else if (viewType == 47) {
            View view = inflater.inflate(R.layout.mihaa_item_cp_level_upgrade, parent, false);
            return new DaysCounterViewHolder(view);
        } else if (viewType == 45) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_share_web, parent, false);
            return new WebShareViewHolder(view);
        } else if (viewType == 34) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_open_notice_tip, parent, false);
            return new NotificationTipViewHolder(view);
        } else if (viewType == 32) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_share_moment, parent, false);
            return new MomentShareViewHolder(view);
        } else if (viewType == 52 || viewType == 1) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_text, parent, false);
            return new ChatViewHolder(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_image, parent, false);
            return new ImageMessageViewHolder(view);
        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_sound, parent, false);
            return new VoiceMessageViewHolder(view);
        } else if (viewType == 10) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_room, parent, false);
            return new OppositeRoomViewHolder(view);
        } else if (viewType == 11) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_share_game, parent, false);
            return new GameViewHolder(view);
        } else if (viewType == 22) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_gift, parent, false);
            return new GiftViewHolder(view);
        } else if (viewType == 23) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_follow_tip, parent, false);
            return new FollowTipViewHolder(view);
        } else if (viewType == 25) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_jump_page, parent, false);
            return new JumpViewHolder(view);
        } else if (viewType == 26) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_courting, parent, false);
            return new CourtingCardViewHolder(view);
        } else if (viewType == 27) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_courting_success, parent, false);
            return new CpSuccessHolder(view);
        } else if (viewType == 28) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_disconnect, parent, false);
            return new DisconnectViewHolder(view);
        } else if (viewType == 30) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_send_ring, parent, false);
            return new SendRingViewHolder(view);
        } else if (viewType == 31) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_cp_signin, parent, false);
            return new SignInViewHolder(view);
        } else if (viewType == 33) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_sys_msg, parent, false);
            return new SystemMessageHolder(view);
        } else {
            View rootView = inflater.inflate(R.layout.mihaa_item_private_chat_sys_msg, parent, false);
            return new SystemMessageHolder(rootView);
        }
    }

    public void setData(UserProfile2 profile) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        chatState = profile;
        // conversationId is the id passed when the other side's avatar is tapped.
        conversationId = profile.getMaxValue();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        V2TIMMessage message = getItem(position);
        // Status 6 is checked before the custom element, so such a message always gets the
        // system-message row whatever its payload holds.
        if (message != null && message.getStatus() == 6) {
            return 52;
        }
        // Custom messages carry a JSON description whose business id picks the row. Unknown ids
        // and unparsable JSON both fall through to 204, which onCreateViewHolder sends to the
        // system-message layout.
        if (message.getCustomElem() != null) {
            try {
                JSONObject param = new JSONObject(message.getCustomElem().getDescription());
                int businessId = param.optInt(StringDecoder.decode("GwsXSw==="));
                if (1900 == businessId) {
                    return 51;
                } else if (1901 == businessId) {
                    return 52;
                } else if (1840 == businessId || 1830 == businessId || 1831 == businessId) {
                    return 50;
                } else if (1700 == businessId) {
                    return 49;
                } else if (609 == businessId) {
                    return 48;
                } else if (610 == businessId) {
                    return 47;
                } else if (1500 == businessId) {
                    return 45;
                } else if (businessId == 701) {
                    return 33;
                } else if (businessId == 700) {
                    return 32;
                } else if (businessId == 105) {
                    return 10;
                } else if (businessId == 106) {
                    return 11;
                } else if (businessId == 201) {
                    return 22;
                } else if (businessId == 203) {
                    return 23;
                } else if (businessId == 500) {
                    return 25;
                } else if (businessId == 600) {
                    return 31;
                } else if (businessId == 601) {
                    return 30;
                } else if (businessId == 602) {
                    return 28;
                } else if (businessId == 603) {
                    return 26;
                } else if (businessId == 605) {
                    return 27;
                } else if (businessId == 110) {
                    return 34;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 204;
        }
        // Plain messages use the SDK element type directly, so 1, 3 and 4 must stay in step with
        // the text, image and sound branches of onCreateViewHolder.
        return message.getElemType();
    }

    public void bindStatusImage(ImageView imageView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void stopVoicePlayback() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (voicePlayer != null && voicePlayer.isPlayingNow()) {
            voicePlayer.stop();
        }
        // Posted even when nothing was playing.
        RoomController.getInstance().postWorker(this);
    }

    public void onRangeChanged(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void refresh() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public long stampOf(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        V2TIMMessage message = getItem(position);
        if (message == null) {
            return;
        }
        if (holder instanceof ChatViewHolder) {
            ChatViewHolder chatHolder = (ChatViewHolder) holder;
            chatHolder.timeLayout.setVisibility(View.GONE);
            // Show the time header for the first message and after a gap of ten minutes
            if (position == 0 || position > 0 && message.getTimestamp() - getItem(position - 1).getTimestamp() >= 600L) {
                chatHolder.timeLayout.setVisibility(View.VISIBLE);
                String time = TimeFormatUtils.formatChatTime(message.getTimestamp() * 1000L);
                chatHolder.timeText.setText(time);
            }
        }
        ((ViewGroup) holder.itemView).setClipChildren(false);
        // Holders are recycled, so padding is reset on every bind before the side-specific binder
        // runs.
        holder.itemView.setPadding(0, 0, 0, 0);
        if (message.isSelf()) {
            bindSelfMessage(holder, message, position);
        } else {
            bindMessageView(holder, message, position);
        }
    }

    @Override
    public void onClick(View clickTarget) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        switch (clickTarget.getId()) {
            case R.id.mihaa_opposite_bubble:
            case R.id.mihaa_opposite_text_bubble:
            case R.id.mihaa_self_bubble:
            case R.id.mihaa_self_text_bubble: {
                // While the top activity shows its tip dialog, the tap is consumed and no audio
                // starts.
                Activity ctx = ActivityRouter.getTopActivity();
                if (ctx != null && ctx instanceof NewDiscoveryViewControllerActivity) {
                    if (((NewDiscoveryViewControllerActivity) ctx).showTipDialog()) {
                        return;
                    }
                }
                // Bubble tags must hold the Integer adapter position. Any other tag type throws
                // here.
                int position = (int) clickTarget.getTag();
                V2TIMMessage message = getItem(position);
                if (message != null && message.getSoundElem() != null) {
                    File file;
                    // Own messages play from their local recording path when one is set. Others,
                    // and own messages without a path, use the cache directory plus the message id
                    // as the file name.
                    if ((clickTarget.getId() == R.id.mihaa_self_text_bubble || clickTarget.getId() == R.id.mihaa_self_bubble) && !TextUtils.isEmpty(message.getSoundElem().getPath())) {
                        file = new File(message.getSoundElem().getPath());
                    } else {
                        file = new File(CacheFileUtils.getImageDir() + message.getMsgID());
                        // The mark is set before playback or download starts, so a failed download
                        // still leaves the message counted as heard.
                        if (TextUtils.isEmpty(message.getLocalCustomData())) {
                            // Mark the voice message as listened
                            message.setLocalCustomData("1");
                            notifyItemChanged(position);
                        }
                    }
                    if (file.getPath().equals(label) && voicePlayer != null && voicePlayer.isPlayingNow()) {
                        selectedPosition = -1;
                        notifyItemChanged(position);
                        selectionMode = false;
                        voicePlayer.stop();
                    } else {
                        if (file.exists()) {
                            // Refresh the previously playing row so it loses its playing state
                            // before the new row is marked.
                            if (selectedPosition >= 0) {
                                notifyItemChanged(selectedPosition);
                            }
                            selectedPosition = position;
                            notifyItemChanged(position);
                            // With no player, for example after onDataEmpty, the row is still
                            // marked and label updated, but nothing plays and auto-continue stays
                            // off.
                            if (voicePlayer != null) {
                                voicePlayer.reset();
                                voicePlayer.playFile(file.getPath());
                                selectionMode = true;
                            }
                            label = file.getPath();
                        } else {
                            // The file does not exist yet, so the sound is downloaded to that same
                            // path and played from onSuccess.
                            final File target = file;
                            WeakReference<V2TIMDownloadCallback> weakRef = new WeakReference<>(new V2TIMDownloadCallback() {
                                public transient char marker;
                                public transient long stamp;

                                public long combine(char first, char second) {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    return 1L;
                                }

                                public void refresh() {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                }

                                @Override
                                public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                }

                                @Override
                                public void onError(int code, String desc) {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                }

                                @Override
                                public void onSuccess() {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    // position is the one captured at tap time. onSuccess uses it
                                    // as-is, even if rows were inserted or removed during the
                                    // download.
                                    selectedPosition = position;
                                    // The whole list is refreshed here rather than a single row,
                                    // since the previously playing row is not refreshed on this
                                    // path.
                                    notifyDataSetChanged();
                                    if (voicePlayer != null) {
                                        voicePlayer.playFile(target.getPath());
                                    }

                                    selectionMode = true;
                                    label = target.getPath();
                                }
                            });
                            V2TIMDownloadCallback dl = weakRef.get();
                            message.getSoundElem().downloadSound(file.getPath(), dl);
                        }
                    }
                }
                break;
            }
            case R.id.mihaa_opposite_portrait:
                AudioKit6AKDripActivity.openUserProfile(context, conversationId);
                break;
            case R.id.mihaa_self_portrait:
                AudioKit6AKDripActivity.openUserProfile(context, UserSession.getUserId());
                // Tapping your own avatar opens your own profile, using the session user id rather
                // than conversationId.
                break;
            case R.id.mihaa_self_send_failed:
                // The failed-send marker's tag is the adapter position as well.
                showConfirmDialog((int) clickTarget.getTag());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Long-press views must carry the Integer position tag too. The event is always consumed,
        // so no click follows a long press.
        final int position = (int) v.getTag();
        showPopupMenu(position);
        return true;
    }

    @Override
    public void onDataEmpty() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The player and dialog are released and nulled. Later taps on voice bubbles then only
        // mark rows, because every use of voicePlayer checks for null.
        if (voicePlayer != null) {
            voicePlayer.stop();
            voicePlayer = null;
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
