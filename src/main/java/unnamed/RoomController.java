/*
 * Keeps the state of one live voice room and turns the server's room events into chat lines, seat
 * updates and voice-channel changes. Events arrive on the listener callbacks and are turned into
 * ListItemModel lines that sendMessage hands to ChatRoomRepository; seat, rank and volume state is
 * kept in fields shared by all callbacks. Screen updates go as numbered messages to mainHandler,
 * whose handleMessage forwards them to the attached LiveRoomFragment, while slower work and codes
 * 1 to 7 run on workHandler's own thread. The usual order is openRoomActivity, attachView,
 * pushPasswordToServer, then onRoomJoined, which switches event handling on three seconds later.
 * leaveRoom tears everything down and resets the fields for the next room.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.util.SparseLongArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.UPAAlertViewExView;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.axis.pubg.QCloudGetAudioRecognitionRequestService;
import subarea.filepath.axis.repositry.dirichlet.VASCommonStoreGetMoreListReply;
import subarea.filepath.frames.launguage.bach.securing.KGYouthBarrageViewView;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class RoomController implements SessionListener, Handler.Callback, TaskDispatcher.Listener {
    /**
     * Mode entries built off the main thread by buildModeList when the class loads; writers lock
     * on the list itself, so readers should lock on it too or they may see it half-filled.
     */
    public static final ArrayList<ParcelableItem> MODE_LIST = new ArrayList<>();
    /**
     * Size in pixels of the inline icons placed into chat lines (firework, activity images, gift
     * icons), converted from dp once when the class loads.
     */
    public static final int ICON_SIZE = DimensionUtils.dp(19.33F);
    public static final String LOG_TAG = StringDecoder.decode("IhsPTw8kJQFBDioKFBQ==");
    /**
     * Set by openRoomActivity once a room screen has been started; leaveRoom does not clear it.
     */
    public static boolean launched = false;
    /**
     * Ids of users whose delayed new-user gift hint (workHandler code 5) is still waiting. Created
     * on first use in onUserEnter, trimmed by onUserLeave and by delivery, and set back to null by
     * leaveRoom.
     */
    public HashSet<Integer> giftedUserIds;
    /** Users who sit behind a masked profile: their seats play the mask effect. No room message fills it yet. */
    public final HashSet<Integer> maskedUsers = new HashSet<>();
    /**
     * The current room. It is null only before the first room is opened; leaveRoom replaces it
     * with a fresh RoomInfo2 rather than null, so later getRoomId calls on it do not throw.
     */
    public RoomInfo2 roomInfo;
    /**
     * True from attachView until detachViewInternal. While false, sendEmptyDelayed and
     * postMessageDelayed drop UI messages, and error messages are parked in pendingMessages
     * instead of being sent.
     */
    public boolean attached;
    /**
     * Audience page number and page count from onAudienceUpdated; pageNo is reset to 1 on join and
     * leave and is stored into the room before leaveRoom records it in the history.
     */
    public int pageNo;
    public int pageCount;
    public String roomPassword;
    public LiveRoomFragment roomView;
    public int extraState;
    public transient long scratchLong;
    public int tickCount;
    public transient int scratchInt;
    public transient float scratchFloat;
    /**
     * Last magic-task state from onMagicTaskState; a different value schedules a UI refresh.
     */
    public int taskState;
    /**
     * Lucky bag shown in the room; created by the first onLuckyBag with a positive count and
     * cleared by leaveRoom.
     */
    public Position luckyBag;
    /**
     * Stays false until workHandler code 7 arrives three seconds after onRoomJoined; most event
     * callbacks return at once while it is false, so events from that first window are not shown.
     */
    public boolean listening = false;
    public boolean ended = false;
    /**
     * Medal of each user, keyed by user id; rebuilt by onMedalsUpdated and read when seat cards
     * are filled.
     */
    public final SparseArray<TimedMedalState> rankItems = new SparseArray<>();
    public final RoomState2 countdown = new RoomState2();
    public final LiveInteractiveChatLayoutChangeInfo redEnvelope = new LiveInteractiveChatLayoutChangeInfo();
    public final MicQueue micQueue = new MicQueue();
    // Set while the voice channel is joined; also the lock for joining and leaving it
    public final AtomicBoolean channelJoined = new AtomicBoolean(false);
    /**
     * Main-handler messages held back while no view is attached or the app is in the background;
     * flushPendingMessages sends them. Most producers clear the list first, so only the newest
     * message survives.
     */
    public final LinkedList<Message> pendingMessages = new LinkedList<>();
    public boolean muted = false;
    public boolean wasMuted = false;
    /**
     * Ranking type shown on the seat cards; 1 is the default and leaveRoom sets it back to 1.
     */
    public int orderType = 1;
    public String orderKey = "";
    /**
     * 0 lets everyone speak (canSpeak); any other value set by onSpeakPermission limits speaking
     * to managers. The value 2 from the server is not stored here.
     */
    public int speakPermission = 0;
    /**
     * Current rank entry of each user id, filled by onRankUpdate and attached to seat cards.
     */
    public final SparseArray<ItemHolder> orderMap = new SparseArray<>();
    /**
     * Objects that have claimed the audio through workHandler code 2; while any are listed,
     * syncRoomRtc does not join the voice channel. Synchronized because it is touched from the
     * work thread and the thread pool.
     */
    public final List<Object> pendingRequests = Collections.synchronizedList(new ArrayList<>());
    /**
     * elapsedRealtime of the last volume report per user id; handleMicTimes uses it to send a zero
     * volume for users who stopped being reported. Cleared when the channel is released.
     */
    public final SparseLongArray applyTimes = new SparseLongArray();
    /**
     * elapsedRealtime of the last report for each user heard speaking without a seat, so that user
     * is reported at most once every 60 seconds.
     */
    public final SparseLongArray kickTimes = new SparseLongArray();
    public final TimedEventState timedEvent = new TimedEventState();
    /**
     * Reward and roulette state, created on the first matching event and reused afterwards; a
     * connection loss or leaveRoom resets both to null.
     */
    public RoomInfo2 rewardInfo = null;
    public RouletteInfo rouletteState = null;
    public final NoticeInfo notice = new NoticeInfo();
    public final GameStateInfo rankState = new GameStateInfo();
    /**
     * Number of main seats. Loops over seats run to this bound and catch the
     * IndexOutOfBoundsException when the seat list is shorter; it is 8 until a room profile sets
     * it.
     */
    public int seatLimit = 8;
    /**
     * Ids loaded by loadManagerIds; game-result and activity messages are dropped unless a value
     * they carry is in this list.
     */
    public final ArrayList<String> managerIds = new ArrayList<>();
    /**
     * Seated main-seat cards keyed by user id, rebuilt in onSeatsUpdated; indexOfKey on it is the
     * "is this user seated" test used by volume, emoji and role handling.
     */
    public final SparseArray<Card> seatSlots = new SparseArray<>();
    public final ArrayList<RoomUserInfo> audienceUsers = new ArrayList<>();
    /**
     * Room type from the room profile; type 1 forces mic strategy -1 in onRoomJoined and skips
     * strategy updates in onRoomDetail.
     */
    public int roomType = 0;
    /**
     * True unless a room is joined; onRoomJoined clears it, and connection loss, join failure,
     * kick and leave set it again. isInRoom returns its negation.
     */
    public boolean disconnected = true;
    /**
     * Users sitting on audience seats (seat kind 1 in findSeatUser), only those with a positive
     * id; readers iterate over a copy.
     */
    public final ArrayList<RoomUserInfo> visitors = new ArrayList<>();
    /**
     * State of every audience seat, empty or not, in seat order; read by isSeatOccupied and
     * isSeatState.
     */
    public final ArrayList<Integer> seatStates = new ArrayList<>();
    /**
     * Main seat cards in seat order, empty seats included, as last sent by onSeatsUpdated.
     */
    public final ArrayList<Card> seats = new ArrayList<>();
    /**
     * Reconnect attempts after a connection loss; onConnectionLost retries while it is below 3 and
     * join, leave and the final error reset it.
     */
    public int retryCount = 0;
    /**
     * Current mic strategy; replaced by switchMicStrategy and by leaveRoom, which destroys the old
     * one first.
     */
    public MessageItem micController = new GamePkPresenter();
    /**
     * Posted 60 seconds after joining a followed or pinned room; removed on connection loss and
     * leave.
     */
    public final FlushTask timeoutTask = new FlushTask(this);
    /** The room's chat session, reloaded once on a first entry into a room (FlushTask); none attaches one yet. */
    public ChatSession chatSession;
    /**
     * Chat lines buffered for the room; cleared by onSpeakPermission with value 2 and by
     * leaveRoom.
     */
    public final MessageBuffer<ListItemModel> messageQueue = new MessageBuffer<>();
    /**
     * Handler on the main looper whose callback is this controller, so every message sent to it
     * lands in handleMessage.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper(), this);
    /**
     * Handler on a private HandlerThread started in the constructor; runs the room's non-UI work
     * in order and handles codes 1 to 7.
     */
    public final Handler workHandler;

    static {
        // Starts filling MODE_LIST when the class is first loaded; the work runs on a coroutine,
        // so the list may still be empty right after.
        initStatics();
    }

    /**
     * Runs on the main thread for message 1246; the payload, with its effect fields already
     * resolved, is built in onGift.
     */
    private void showGiftAnimation(Message message) {
        RoomEventPayload payload = (RoomEventPayload) message.obj;
        ShowConfig gift = payload.gift;
        RoomUserInfo fromUser = payload.fromUser;
        RoomUserInfo toUser = payload.toUser;
        LiveRoomFragment view = roomView;
        if (view != null) {
            view.playGiftAnimation(fromUser, toUser, gift, gift.getCount());
        }
    }

    /**
     * Exceptions are swallowed so leaveRoom still finishes its reset if the room service cannot be
     * reached.
     */
    private void unbindRoomService() {
        Logger2.info(LOG_TAG, "unBindKRoomService @");
        try {
            QCloudGetAudioRecognitionRequestService.RoomBinder binder = SnsCapaAlbumExport.requireInstance().getRoomService();
            if (binder != null) {
                binder.unbind();
            }
        } catch (Exception e) {
        }
    }

    public static void initStatics() {
        ThreadUtils.launchDefault((scope, continuation) -> buildModeList(scope, continuation));
    }

    /**
     * Clears and refills the list inside one lock, so a reader that also locks sees either no
     * entries or both. Any failure, such as a missing resource, leaves the list as it was after
     * the failing step. Returns null as the coroutine result.
     */
    private static Object buildModeList(CoroutineScope scope, Continuation continuation) {
        try {
            ArrayList<ParcelableItem> list = MODE_LIST;
            synchronized (list) {
                list.clear();
                list.add(new ParcelableItem(2, 0, ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_radio), "",
                        org.nown.ciefq.R.drawable.mihaa_mode_radio));
                list.add(new ParcelableItem(2, 9, ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_host_seat), "",
                        org.nown.ciefq.R.drawable.mihaa_mode_radio));
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Coroutine body for leaveRoom: records the room, with its page number already set, in the
     * room history.
     */
    private static Object saveRoomHistory(RoomInfo2 roomEntry, CoroutineScope scope, Continuation continuation) {
        RoomHistory.getInstance().record(roomEntry);
        return null;
    }

    /**
     * Puts the device audio mode back to AudioManager.MODE_NORMAL (0) after leaving a room;
     * failures are ignored.
     */
    private static Object resetAudioMode(CoroutineScope scope, Continuation continuation) {
        try {
            ((AudioManager) SnsCapaAlbumExport.requireInstance().getSystemService("audio")).setMode(0);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Only followed or pinned rooms get the 60-second timeoutTask; the room id is read from
     * roomInfo when the coroutine runs, not when it was launched.
     */
    private Object scheduleTimeoutCheck(CoroutineScope scope, Continuation continuation) {
        if (AppSettings.getInstance().isRoomFollowed(roomInfo.getRoomId())
                || AppSettings.getInstance().isRoomPinned(roomInfo.getRoomId())) {
            mainHandler.postDelayed(timeoutTask, 60000L);
        }
        return null;
    }

    /**
     * The JSON parameter is the rocket event; one of its string fields fills the format string,
     * and the line uses type 38 with two empty users.
     */
    private void showRocketProgress(JSONObject date) {
        sendMessage(new ListItemModel(new RoomUserInfo(), new RoomUserInfo(),
                UserBadgeUtils.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kroom_msg_rocket_progress),
                        date.optString(StringDecoder.decode("HwAISRwKBB0=="))), 38), true);
    }

    /**
     * Uploads the room cover only when the room service binder already exists; otherwise nothing
     * is sent.
     */
    private void bindRoomService() {
        Logger2.info(LOG_TAG, "bindKRoomService @");
        if (SnsCapaAlbumExport.requireInstance().getRoomService() != null) {
            uploadRoomCover();
        }
    }

    /**
     * Enters the room with the password saved for this room id by an earlier onRoomJoined;
     * attachView has already made sure roomInfo is not null.
     */
    private void connectWithSavedPassword() {
        if (roomView != null) {
            pushPasswordToServer(AppSettings.getInstance().getRoomPassword(roomInfo.getRoomId()));
        }
    }

    /**
     * arg2 carries the reason. 408 is treated as a lost connection, so onConnectionLost retries;
     * 513 clears the saved password and asks for one again, flagged when a password had already
     * been tried. 500, 510 and 514 show the server text, or a network error when it is empty; 510
     * is also what onKicked sends. 501 and 502 show fixed texts. Every other code, including the 0
     * that onConnectionLost sends after its third retry, shows an exit dialog and resets
     * retryCount, so a later loss gets three retries again.
     */
    private void handleJoinError(Message message) {
        String text = (String) message.obj;
        int reason = message.arg2;
        switch (reason) {
            case 408:
                onConnectionLost(text);
                break;
            case 513: {
                AppSettings.getInstance().setRoomPassword(roomInfo.getRoomId(), "");
                LiveRoomFragment view = roomView;
                if (view != null) {
                    view.showPasswordDialog(!TextUtils.isEmpty(roomPassword));
                }
                break;
            }
            case 500:
            case 510:
            case 514: {
                LiveRoomFragment view = roomView;
                if (view != null) {
                    view.showError(UserBadgeUtils.isEmpty(text)
                            ? ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_join_room_service_net_error) : text, true);
                }
                break;
            }
            case 501: {
                LiveRoomFragment view = roomView;
                if (view != null) {
                    view.showError(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_join_room_is_not_owner), true);
                }
                break;
            }
            case 502: {
                LiveRoomFragment view = roomView;
                if (view != null) {
                    view.showErrorDialog(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_join_room_service_net_error),
                            ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kroom_exit));
                }
                break;
            }
            default: {
                LiveRoomFragment view = roomView;
                if (view != null) {
                    view.showErrorDialog(UserBadgeUtils.isEmpty(text)
                                    ? ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_join_room_service_net_error) : text,
                            ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kroom_exit));
                }
                retryCount = 0;
                break;
            }
        }
    }

    private void refreshSeatView() {
        if (roomView != null) {
            // Drops any queued 1237, so a redraw already waiting does not draw the same seats a
            // second time.
            mainHandler.removeMessages(1237);
            roomView.updateSeats(seats, orderType, orderMap, seatLimit);
        }
    }

    /**
     * && binds tighter than ||: streaming stops when no seat or audience seat is taken and the
     * mode is not 3, or when the mode is -1 and locked. For example, mode 3 with every seat empty
     * still syncs, matching syncRoomRtc, which lets mode 3 join with no speakers.
     */
    private void updateMicState() {
        if (seatSlots.size() <= 0 && visitors.isEmpty() && micController.getMode() != 3
                || micController.getMode() == -1 && micController.isLocked()) {
            stopStreaming();
        } else {
            scheduleSync();
        }
    }

    /**
     * The holder class is initialised on the first call, so the controller and its work thread are
     * created lazily and only once.
     */
    public static RoomController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Takes the selected app language, or the device country when none is set, and folds two codes
     * into one key. It then parses a JSON object kept as a string field of the event and returns
     * that language's entry. A missing field makes new JSONObject throw, so the result is "", the
     * same as for an unknown language.
     */
    public static String pickLocalized(JSONObject dr) {
        try {
            String language = LanguagePrefs.getSelectedLanguage(true);
            if (UserBadgeUtils.isEmpty(language)) {
                language = DeviceInfo.getCountryIso(SnsCapaAlbumExport.getContext());
            }
            String key = StringDecoder.decode("Bhw==").equalsIgnoreCase(language)
                    || StringDecoder.decode("BhY==").equalsIgnoreCase(language) ? StringDecoder.decode("Bhw==") : language;
            JSONObject msgLangs = new JSONObject(dr.optString(StringDecoder.decode("AgcLWgcjFgBJ=")));
            return msgLangs.optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onGameResult(JSONObject dr) {
        // Dropped while restricted, before listening starts, or when the sender value is not in
        // managerIds.
        if (SnsCapaAlbumExport.Companion.isRestricted()) {
            return;
        }
        if (!listening) {
            return;
        }
        if (!ListChecker.contains(dr.optString(StringDecoder.decode("GBoOWgsjHh1a=")), managerIds)) {
            return;
        }
        try {
            EveInlineFilterInfo rouletteResultMessage = GsonUtils.fromJson(dr.toString(), EveInlineFilterInfo.class);
            if (rouletteResultMessage != null) {
                // Avatar and coin icons are both 17 dp square; the avatar is drawn as a bordered
                // circle, with the app logo used until it loads.
                int iconSize = DimensionUtils.dp(17.0F);
                DisplayOptions.Builder dspOps = new DisplayOptions.Builder()
                        .size(iconSize, iconSize)
                        .border(DimensionUtils.dp(1.0F), Color.parseColor(StringDecoder.decode("TDQhaixeTg===")))
                        .circle();
                Drawable logoDrawable = ContextCompat.getDrawable(SnsCapaAlbumExport.requireInstance(),
                        org.nown.ciefq.R.drawable.mihaa_default_load_icon_logo);

                SpannableStringBuilder ssb = new SpannableStringBuilder();
                String avatar = rouletteResultMessage.getAvatar() != null ? rouletteResultMessage.getAvatar() : "";
                ssb.append(ImageSpanFactory.avatarSpan(avatar, logoDrawable, dspOps));

                // start is taken before the separator is appended, so the color span covers the
                // separator as well as the nickname or amount.
                int start = ssb.length();
                String nickname = rouletteResultMessage.getNick();
                if (!TextUtils.isEmpty(nickname)) {
                    ssb.append(StringDecoder.decode("Tw===") + nickname);
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("TDQhaF1cQw==="))), start,
                            ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                String resultDesc = UserBadgeUtils.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_room_msg_game_win),
                        rouletteResultMessage.getGameName());
                ssb.append(StringDecoder.decode("Tw===") + resultDesc + StringDecoder.decode("Tw==="));

                ssb.append(ImageSpanFactory.create(Integer.valueOf(org.nown.ciefq.R.drawable.mihaa_gold), iconSize, iconSize,
                        org.nown.ciefq.R.drawable.mihaa_gold));
                start = ssb.length();
                String amount = rouletteResultMessage.getCoins();
                if (!TextUtils.isEmpty(amount)) {
                    ssb.append(StringDecoder.decode("Tw===") + amount);
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("TDQhaF1cQw==="))), start,
                            ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Type 46 line with two empty users; the parsed message rides along as payload for
                // the list item.
                ListItemModel itemModel = new ListItemModel(new RoomUserInfo(), new RoomUserInfo(), ssb, 46);
                itemModel.payload = rouletteResultMessage;

                sendMessage(itemModel, true);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onEvent(TaskDispatcher.Event event) {
        try {
            switch (event.type) {
                case 401:
                    // For 401, TraceFacade is paused only when the event succeeded, the room is
                    // joined and the extra equals 1.
                    if (event.success && !disconnected && ((Integer) event.extra).intValue() == 1) {
                        TraceFacade.pause();
                    }
                    break;
                case 104:
                    if (event.success && !disconnected) {
                        TraceFacade.pause();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * The first argument is passed on as the target user id of sendChatInternal; the message is
     * echoed locally and is not marked as a system message.
     */
    public void sendRoomMessage(int format, String messageText, String category) {
        sendChatInternal(format, messageText, category, null, false, true);
    }

    @Override
    public void onFollow(final JSONObject dr) {
        // Runs on the work thread so chat lines keep the order in which events arrived.
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                RoomUserInfo fromUser = new RoomUserInfo();
                fromUser.setUserId(dr.optInt(StringDecoder.decode("CQAIQw===")));
                fromUser.setName(dr.optString(StringDecoder.decode("CQAIQyAGFAU==")));

                RoomUserInfo inRoomUser = new RoomUserInfo();
                int toUserId = dr.optInt(StringDecoder.decode("Gx0=="));
                inRoomUser.setUserId(dr.optInt(StringDecoder.decode("Gx0==")));
                inRoomUser.setName(dr.optString(StringDecoder.decode("Gx0pRw0E=")));

                ListItemModel followModel = new ListItemModel(8);
                followModel.payload = dr.optInt(StringDecoder.decode("CBsBWicL="));
                followModel.setStart(fromUser);
                followModel.setEnd(inRoomUser);
                int stringResId;
                // When the followed user is this device's user, the line is built with the "follow
                // own" text but hidden, and only the analytics event is sent.
                if (toUserId == UserSession.getUserId()) {
                    followModel.setVisible(false);
                    CallbackDispatcher.addDecodedParam("ifb4xt7NkuudhdrN=",
                            new Analytics.Builder(StringDecoder.decode("DgIXcQ0HFhpsDAgXAi4LGxReAg4O=")),
                            StringDecoder.decode("HAsUWgsCGQFaCgoAOQUWAgI=="));
                    stringResId = org.nown.ciefq.R.string.mihaa_kroom_msg_follow_own;
                } else {
                    followModel.setVisible(true);
                    stringResId = org.nown.ciefq.R.string.mihaa_kroom_msg_follow;
                }
                followModel.setLabel(Html.fromHtml(UserBadgeUtils.format(ResourceStrings.getString(stringResId),
                        fromUser.getDisplayName(), inRoomUser.getDisplayName()), Html.FROM_HTML_MODE_LEGACY));

                sendMessage(followModel, true);
            }
        });
    }

    /**
     * Looks the current user up in TraceFacade; null until the room snapshot contains that user.
     * onRedEnvelope, onCountdown and the non-self branch of onUserEnter call it inside try blocks,
     * so a null there ends that runnable quietly.
     */
    public RoomUserInfo getSelfUser() {
        return TraceFacade.getItem(UserSession.getUserId());
    }

    public void sendChatInternal(final int toUserId, final String inputText, final String msgSource,
                                 final List<UserMention> mentions, boolean systemMsg, final boolean showMessage) {
        // Empty or null text returns before anything is posted, so no local echo and no send
        // happen.
        if (TextUtils.isEmpty(inputText)) {
            return;
        }

        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // Trims the text and keeps the first part of PromptHelper's result as the text to
                // send and show.
                String text = PromptHelper.promptInfo(inputText.trim()).getFirst();
                int flag;
                // The source key picks the line type: keyFirst 40, keySecond 42, any mentions 15,
                // otherwise 0. The source keys win even when mentions exist.
                if (StringKeys.keyFirst.equals(msgSource)) {
                    flag = 40;
                } else if (StringKeys.keySecond.equals(msgSource)) {
                    flag = 42;
                } else if (mentions != null && mentions.size() > 0) {
                    flag = 15;
                } else {
                    flag = 0;
                }
                TraceFacade.setTags(toUserId, text, msgSource, mentions);
                if (showMessage) {
                    // The local echo uses the cached self user, or a bare user with only the id
                    // when the snapshot lacks it; the line is flagged and carries the mentions so
                    // they can be made clickable.
                    RoomUserInfo fromUser = getSelfUser();
                    if (fromUser == null) {
                        fromUser = new RoomUserInfo();
                        fromUser.setUserId(UserSession.getUserId());
                    }
                    RoomUserInfo inRoomUser = new RoomUserInfo();
                    inRoomUser.setUserId(toUserId);
                    ListItemModel model = new ListItemModel(fromUser, inRoomUser, buildMentionText(text, flag, mentions), flag);
                    model.payload = mentions;
                    model.flagged = true;
                    sendMessage(model, true);
                }
            }
        });
    }

    @Override
    public void onSystemNotice(final JSONObject dr) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                RoomMsgData msgData = new RoomMsgData();
                msgData.textColor = ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(),
                        org.nown.ciefq.R.color.mihaa_pure_white);
                // Uses the localized text when the event has one for the current language,
                // otherwise the plain text field; the line is type 1 in white.
                String localized = pickLocalized(dr);
                ListItemModel model = new ListItemModel(new RoomUserInfo(), new RoomUserInfo(),
                        UserBadgeUtils.isEmpty(localized) ? dr.optString(StringDecoder.decode("AgEA=")) : localized, 1);
                model.payload = msgData;
                msgData.imageUrl = StringDecoder.decode("DgIXFEFAHBxBDARKCxQCFxVdBgYH=");
                sendMessage(model, true);
            }
        });
    }

    public RoomInfo2 getRoomInfo() {
        // When the room is joined but roomInfo is missing or has id 0, it is rebuilt from the
        // TraceFacade snapshot. Before any room is opened and while disconnected, it can still
        // return null.
        if ((roomInfo == null || roomInfo.getRoomId() == 0) && isInRoom()) {
            RoomInfoParam info = TraceFacade.getSnapshot();
            RoomInfo2 created = roomInfo = new RoomInfo2();
            if (info != null) {
                created.setRoomId(String.valueOf(info.getRoomId()));
                applyRoomDetail(info);
            }
        }
        return roomInfo;
    }

    public void sendTextMessage(String messageText) {
        // Sends plain text with target 0 and source "0", which takes the type-0 branch in
        // sendChatInternal.
        sendRoomMessage(0, messageText, "0");
    }

    @Override
    public void onSuperRebate(JSONObject dr) throws CloneNotSupportedException {
        if (!listening) {
            return;
        }
        if (SnsCapaAlbumExport.Companion.isRestricted()) {
            return;
        }
        // Gson parses the whole event; a missing or empty rebate list means no line and no
        // analytics event.
        final RebateInfo rebateInfo = GsonUtils.fromJson(dr.toString(), RebateInfo.class);
        Analytics gift = new Analytics.Builder(StringDecoder.decode("DgIXcQ0HFhpsDAgXAi4LGxReAg4O="))
                .put(StringDecoder.decode("HAsUWgsCGQFaCgoAOQUWAgI=="), StringDecoder.decode("h8TiydTIn9G6htHkgdXTle6H="))
                .build();
        if (rebateInfo != null && rebateInfo.getRebates() != null && !rebateInfo.getRebates().isEmpty()) {
            rebateInfo.setTitle(UserBadgeUtils.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_coins_rebate_times_send),
                    rebateInfo.getSenderName(), rebateInfo.getGiftName()));
            rebateInfo.setSuffix(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_coins_rebate_times_times));

            // One type-49 line per rebate entry. Each entry works on its own clone, so the reward
            // text and percent set for one line do not overwrite those of the lines before it.
            for (int i = 0; i < rebateInfo.getRebates().size(); ++i) {
                ListItemModel model = new ListItemModel(new RoomUserInfo(), new RoomUserInfo(), "", 49);
                RebateInfo curRebateInfo = (RebateInfo) rebateInfo.clone();
                int coins = curRebateInfo.getRebates().get(i).getCoins();
                float value = curRebateInfo.getRebates().get(i).getRate();

                SpannableStringBuilder ssb1 = SpannableStringBuilder.valueOf(Html.fromHtml(UserBadgeUtils.format(
                        ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_coins_rebate_super_reward_coin),
                        Integer.valueOf(coins))));
                // Replaces the first image span whose source matches with the gold icon; the break
                // stops after that first match.
                ImageSpan[] spans = ssb1.getSpans(0, ssb1.length(), ImageSpan.class);
                if (spans != null) {
                    for (ImageSpan span : spans) {
                        int start = ssb1.getSpanStart(span);
                        int end = ssb1.getSpanEnd(span);
                        if (StringDecoder.decode("CB0LSg===").equalsIgnoreCase(span.getSource())) {
                            ssb1.replace(start, end, ImageSpanFactory.create(Integer.valueOf(org.nown.ciefq.R.drawable.mihaa_gold),
                                    DimensionUtils.smallIconSize, DimensionUtils.smallIconSize, org.nown.ciefq.R.drawable.mihaa_gold));
                            ssb1.removeSpan(span);
                            break;
                        }
                    }
                }
                curRebateInfo.setRewardText(ssb1);
                // English symbols keep the decimal separator the same whatever the device locale.
                DecimalFormat df = new DecimalFormat(StringDecoder.decode("TFxEDQ==="));
                DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH);
                df.setDecimalFormatSymbols(symbols);
                curRebateInfo.setPercent(df.format(value));
                model.payload = curRebateInfo;
                sendMessage(model, true);

                // The analytics event is sent once for each rebate entry, not once per message.
                gift.send();
            }
        }
    }

    /**
     * Prefers the live TraceFacade snapshot; falls back to roomInfo and then to 0 when neither
     * exists.
     */
    public int getRoomId() {
        int roomId;
        RoomInfoParam info = TraceFacade.getSnapshot();
        if (info != null) {
            roomId = info.getRoomId();
        } else {
            roomId = roomInfo != null ? roomInfo.getRoomId() : 0;
        }
        return roomId;
    }

    public void ensureOnline(String topic) {
        if (!disconnected) {
            // Pauses TraceFacade only while the room is joined.
            TraceFacade.pause();
        }
    }

    @Override
    public void onUserEnter(final RoomUserInfo user) {
        if (user == null) {
            return;
        }

        // When the entering user is this device's user and the app is restricted,
        // TraceFacade.setQuad is called with -1 for that user before anything else.
        if (user.getUserId() == UserSession.getUserId() && SnsCapaAlbumExport.Companion.isRestricted()) {
            TraceFacade.setQuad(UserSession.getUserId(), -1, 0, 0);
        }

        // Other users' entries are dropped before listening starts, but this device's own entry
        // always goes through.
        if (!listening && user.getUserId() != UserSession.getUserId()) {
            return;
        }
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                RoomScreen view = roomView;
                boolean isAttached = attached;
                try {
                    // The barrage and the level-up effect are only sent while the room screen is
                    // attached and active; a profile level at or above its threshold triggers
                    // 1267.
                    if (isAttached && view != null && view.isUiActive()) {
                        ChannelConfig config = KGYouthBarrageViewView.createBarrage(user);
                        if (config != null) {
                            Message.obtain(mainHandler, 1254, config).sendToTarget();
                        }
                        RoomUserInfo.Profile profile = user.getProfile();
                        if (profile != null && profile.getLevel() >= profile.getLevelThreshold()) {
                            Message.obtain(mainHandler, 1267, user).sendToTarget();
                        }
                    }

                    RoomUserInfo selfUser = getSelfUser();
                    if (user.getUserId() == UserSession.getUserId()) {
                        if (user.getProfile() != null) {
                            // Own entry: the fan text is used when the profile's fanType is 1.
                            // Role 500 with level blink on adds a second, type-23 line with the
                            // same text.
                            int stringResId = user.getProfile().fanType == 1
                                    ? org.nown.ciefq.R.string.mihaa_who_enter_room_fan : org.nown.ciefq.R.string.mihaa_who_enter_room_s;
                            String msg = UserBadgeUtils.format(ResourceStrings.getString(stringResId), user.getDisplayName());
                            sendMessage(new ListItemModel(user, null, msg, 9), true);
                            if (500 == user.getRole() && AppSettings.getInstance().isLevelBlinkEnabled()) {
                                sendMessage(new ListItemModel(user, null, msg, 23), true);
                            }
                            String from = user.getProfile().pendingNotice;
                            // The pending notice is cleared before it is posted, so it is shown
                            // once even if the user enters again.
                            if (!UserBadgeUtils.isEmpty(from)) {
                                user.getProfile().pendingNotice = "";
                                Message.obtain(mainHandler, 1281, from).sendToTarget();
                            }
                        }
                    } else {
                        ListItemModel welcomeMsg;
                        // Managers see a type-27 line with empty text plus an analytics event;
                        // other viewers get the welcome text, with the fan variant only when
                        // countdown.fanMode is 1 and the user is a fan.
                        if (selfUser.isManager()) {
                            welcomeMsg = new ListItemModel(user, null, "", 27);
                            String name = StringDecoder.decode("DgIXcQ0HFhpsDAgXAi4LGxReAg4O=");
                            new Analytics.Builder(name)
                                    .put(StringDecoder.decode("HAsUWgsCGQFaCgoAOQUWAgI=="), StringDecoder.decode("ifrYytbUnuyui8bSgsnlm92I="))
                                    .build()
                                    .send();
                        } else {
                            int stringResId;
                            if (countdown.fanMode == 1 && user.getProfile().fanType == 1) {
                                stringResId = org.nown.ciefq.R.string.mihaa_who_enter_room_fan;
                            } else {
                                stringResId = org.nown.ciefq.R.string.mihaa_who_enter_room_s;
                            }
                            String msg = UserBadgeUtils.format(ResourceStrings.getString(stringResId), user.getDisplayName());
                            welcomeMsg = new ListItemModel(user, null, msg, 9);
                        }
                        sendMessage(welcomeMsg, true);

                        if (user.getProfile() != null && !TextUtils.isEmpty(user.getProfile().coupleNick)) {
                            String msg = UserBadgeUtils.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_cp_join_room),
                                    user.getProfile().coupleNick, user.getDisplayName());
                            sendMessage(new ListItemModel(user, null, msg, 24), true);
                        }

                        // The hint is queued with a 90-second delay and the user id is remembered;
                        // workHandler code 5 sends it only if the id is still in giftedUserIds,
                        // which onUserLeave clears.
                        if (selfUser.isHost() && user.getProfile().giftCount > 0) {
                            // Shown after a delay unless the user leaves first
                            Spanned msgSource = Html.fromHtml(UserBadgeUtils.format(
                                    ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kroom_new_user_gift), user.getDisplayName()),
                                    Html.FROM_HTML_MODE_LEGACY);
                            ListItemModel model = new ListItemModel(user, user, msgSource, 43);
                            if (null == giftedUserIds) {
                                giftedUserIds = new HashSet<>();
                            }
                            giftedUserIds.add(user.getUserId());
                            workHandler.sendMessageDelayed(Message.obtain(workHandler, 5, model), 90000L);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public MicQueue getMicQueue() {
        return micQueue;
    }

    @Override
    public void onRebate(JSONObject dr) throws CloneNotSupportedException {
        // Same flow as onSuperRebate but as type-47 lines whose coin amount is colored instead of
        // shown with an icon.
        if (!listening) {
            return;
        }
        if (SnsCapaAlbumExport.Companion.isRestricted()) {
            return;
        }
        final RebateInfo rebateInfo = GsonUtils.fromJson(dr.toString(), RebateInfo.class);
        Analytics eventReport = new Analytics.Builder(StringDecoder.decode("DgIXcQ0HFhpsDAgXAi4LGxReAg4O="))
                .put(StringDecoder.decode("HAsUWgsCGQFaCgoAOQUWAgI=="), StringDecoder.decode("h83zy9bukMqShODM="))
                .build();
        if (rebateInfo != null && rebateInfo.getRebates() != null && !rebateInfo.getRebates().isEmpty()) {
            rebateInfo.setTitle(UserBadgeUtils.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_coins_rebate_times_send),
                    rebateInfo.getSenderName(), rebateInfo.getGiftName()));
            rebateInfo.setSuffix(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_coins_rebate_times_times));
            for (int i = 0; i < rebateInfo.getRebates().size(); ++i) {
                ListItemModel model = new ListItemModel(new RoomUserInfo(), new RoomUserInfo(), "", 47);
                RebateInfo curRebateInfo = (RebateInfo) rebateInfo.clone();
                int coins = curRebateInfo.getRebates().get(i).getCoins();
                float value = curRebateInfo.getRebates().get(i).getRate();
                String msg1 = UserBadgeUtils.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_coins_rebate_times_coins),
                        "" + coins);
                String msg2 = UserBadgeUtils.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_coins_rebate_times_rewards),
                        msg1);
                SpannableStringBuilder ssb1 = new SpannableStringBuilder(msg2);
                // indexOf finds the first occurrence of the coins text; if the template does not
                // contain it, the line stays uncolored.
                int start = msg2.indexOf(msg1);
                if (start >= 0) {
                    ssb1.setSpan(new ForegroundColorSpan(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(),
                            org.nown.ciefq.R.color.mihaa_color_fcff46)), start, start + msg1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                curRebateInfo.setRewardText(ssb1);
                DecimalFormat df = new DecimalFormat(StringDecoder.decode("TFxEDQ==="));
                DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH);
                df.setDecimalFormatSymbols(symbols);
                curRebateInfo.setPercent(df.format(value));
                model.payload = curRebateInfo;
                sendMessage(model, true);

                eventReport.send();
            }
        }
    }

    /**
     * seatIndex picks where to look: 0 main seats, 1 audience visitors, Integer.MAX_VALUE both,
     * main seats first. A seat list shorter than seatLimit ends the main-seat scan through the
     * caught exception; visitors are scanned as a copy so changes meanwhile do not throw.
     */
    public RoomUserInfo findSeatUser(int seatIndex, int userId) {
        if (Integer.MAX_VALUE == seatIndex || 0 == seatIndex) {
            try {
                for (int i = 0; i < seatLimit; ++i) {
                    RoomUserInfo user = seats.get(i).getUser();
                    if (user != null && user.getUserId() == userId) {
                        return user;
                    }
                }
            } catch (Exception e) {
            }
        }
        if (Integer.MAX_VALUE == seatIndex || 1 == seatIndex) {
            List<RoomUserInfo> onlineUsers = new ArrayList<>(visitors);
            for (RoomUserInfo user : onlineUsers) {
                if (user != null && user.getUserId() == userId) {
                    return user;
                }
            }
        }
        return null;
    }

    public void rejoinRoom() {
        if (roomView == null) {
            return;
        }
        // Must run on the main thread because it touches the view; from any other thread it posts
        // itself to mainHandler and returns.
        if (UserBadgeUtils.isMainThread()) {
            // Redraws a view attached to a room that is already joined: loading off, sheet, seats,
            // and an immediate refresh of room info, guide, audience, timed event and game state,
            // then the self user.
            if (!disconnected) {
                roomView.hideLoading();
                roomView.onRoomEntered();
                roomView.showSheet(micController);
                mainHandler.removeMessages(1237);
                roomView.updateSeats(seats, orderType, orderMap, seatLimit);
                mainHandler.removeMessages(1285);
                sendEmptyDelayed2(1256);
                sendEmptyDelayed2(1266);
                sendEmptyDelayed2(1251);
                sendEmptyDelayed2(1276);
                sendEmptyDelayed2(1293);
                refreshMicUser();
            }
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    RoomController.this.rejoinRoom();
                }
            });
        }
    }

    @Override
    public void onLuckyBagBless(final RoomUserInfo user, Position lb) {
        // Lucky-bag types 1 and 2 use the birthday text with the celebrant's name from the room
        // snapshot, or an empty name when the snapshot has no profile; other types use the plain
        // blessing.
        if (lb != null) {
            ListItemModel model = new ListItemModel(user, new RoomUserInfo(), "", 39);
            model.payload = lb;
            if (lb.type != 1 && lb.type != 2) {
                model.setLabel(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kroom_msg_lucky_bab_bless));
            } else {
                RoomInfoParam info = TraceFacade.getSnapshot();
                if (info != null && info.getProfile() != null) {
                    model.setLabel(UserBadgeUtils.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kroom_msg_lucky_bab_bless_birthday),
                            info.getProfile().getCelebrantName()));
                } else {
                    model.setLabel(UserBadgeUtils.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kroom_msg_lucky_bab_bless_birthday), ""));
                }
            }
            sendMessage(model, true);
        }
    }

    public synchronized void joinRoom(int roomId, String password) {
        // A RoomInfo2 with only the id set; the mic queue type becomes 0 through
        // joinRoomWithPassword.
        RoomInfo2 room = new RoomInfo2();
        room.setRoomId(String.valueOf(roomId));
        joinRoomByPassword(room, password);
    }

    @Override
    public void onRoomListChanged(final int roomId) {
        RoomUserInfo selfUser = getSelfUser();
        if (selfUser != null && selfUser.isManager()) {
            // Managers only; both args carry the room id, and postMessageDelayed drops it if a
            // 1291 is already queued.
            postMessageDelayed(Message.obtain(mainHandler, 1291, roomId, roomId), 500);
        }
    }

    public synchronized void joinRoomWithPassword(final RoomInfo2 roomInfo, final int type, String password) {
        // Opens the room screen with no message and progress 0.
        openRoomActivity(roomInfo, type, null, 0.0F, password);
    }

    public void applyRoomDetail(final RoomInfoParam detail) {
        if (detail != null) {
            // The repository is updated before the field copy, so it gets the detail even if the
            // copy fails.
            ChatRoomRepository.INSTANCE.updateRoomInfo(detail);
        }
        if (detail != null) {
            // Copies profile fields into the current room. Any exception, such as a null profile
            // or null roomInfo, stops the copy part-way and leaves the fields set so far.
            try {
                RoomInfo2 room = roomInfo;
                room.setDigits("" + detail.getProfile().getRoomType());
                room.setEmail(detail.getProfile().getEmail());
                room.setZone(detail.getZone());
                room.setPath("" + detail.getPath());
                room.setLabel(detail.getProfile().getLabel());
                room.setScore(detail.getProfile().getScore());
                room.setRankCount(detail.getProfile().getRankCount());
                room.setCount(detail.getProfile().getCount());
                room.setMemo(detail.getProfile().getMemo());
                room.setMeta(detail.getProfile().getMeta());
                room.setLimit(detail.getProfile().getLimit());
                room.setOffset(detail.getProfile().getOffset());
                room.setIndex(detail.getProfile().getIndex());
                room.setPrefix(detail.getProfile().getPrefix());
                room.setSuffix(detail.getProfile().getSuffix());
                room.setDetailText(UserBadgeUtils.parseStyle(detail.getProfile().getDetailText()));
                room.setAddress(String.valueOf(detail.getAddress()));
                room.setTier(String.valueOf(detail.getTier()));

                if (!UserBadgeUtils.isEmpty(detail.getProfile().getDetailInfo())) {
                    RoomInfo2.Detail infos = new RoomInfo2.Detail();
                    infos.content = detail.getProfile().getDetailInfo();
                    room.setDetail(infos);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onTimedNotice(JSONObject dr) {
        if (SnsCapaAlbumExport.Companion.isRestricted()) {
            return;
        }
        // Duration defaults to 10 and is turned into milliseconds, e.g. 15 becomes 15000; other
        // fields have their own defaults.
        try {
            TimedEventState.Notice event = new TimedEventState.Notice(dr.optString(StringDecoder.decode("CRsVXRouAQ9aAhs=="), ""),
                    dr.optInt(StringDecoder.decode("AxcRSwI=="), 1),
                    dr.optLong(StringDecoder.decode("CwQOSg==="), 1L),
                    dr.optInt(StringDecoder.decode("HAcVXgIaBA==="), 10) * 1000L,
                    dr.optLong(StringDecoder.decode("CgoXRxwKKBpHDgw=="), 0L));
            Message.obtain(mainHandler, 1277, event).sendToTarget();
        } catch (Exception e) {
        }
    }

    /**
     * Synchronized with the other join methods so two opens cannot both see the old room and leave
     * it twice.
     */
    public synchronized void openRoomActivity(final RoomInfo2 roomInfo, final int type, String msg, float blobTime, String from) {
        if (roomInfo == null) {
            return;
        }
        boolean newRoom;
        RoomInfo2 current = this.roomInfo;
        // Opening a different room leaves the current one first, unless isSwitchBlocked, which
        // returns false here, asks the user to confirm.
        if (current != null && current.getRoomId() != roomInfo.getRoomId()) {
            if (isSwitchBlocked()) {
                Activity activity = ActivityRouter.getTopActivity();
                if (activity != null && activity instanceof NewDiscoveryViewControllerActivity) {
                    ((NewDiscoveryViewControllerActivity) activity).promptSwitchRoom();
                }
                return;
            }
            EventTracker.INSTANCE.reportEvent(LogTags.ROOM, StringDecoder.decode("CB0TQTwAGAMTXlRbAAMAH1o==") + from);
            leaveRoom(StringDecoder.decode("CB0TQTwAGAM=="));
            newRoom = true;
        } else {
            newRoom = false;
        }
        // After leaveRoom, roomInfo is the fresh RoomInfo2; when no room with a positive id is
        // current, the requested room becomes current and counts as new.
        RoomInfo2 remaining = this.roomInfo;
        if (remaining == null || remaining.getRoomId() <= 0) {
            this.roomInfo = roomInfo;
            newRoom = true;
        }
        // A new room starts unmuted, with an empty mic queue of the requested type; reopening the
        // same room keeps these.
        if (newRoom) {
            muted = false;
            wasMuted = false;
            micQueue.clear();
            micQueue.setType(type);
        }

        // While not joined, the user's own profile is fetched if it is not cached, so self lookups
        // work once the room loads.
        if (disconnected && ProfileCacheManager.getInstance().getCached(UserSession.getUserId()) == null) {
            ProfileCacheManager.getInstance().getOrFetch(UserSession.getUserId(), null, null);
        }

        launched = true;

        Intent intent = new Intent(SnsCapaAlbumExport.requireInstance(), StBatchTicketQueryRspActivity.class);
        intent.putExtra(StBatchTicketQueryRspActivity.EXTRA_NEW_ROOM, newRoom);
        intent.putExtra(StBatchTicketQueryRspActivity.EXTRA_MESSAGE, msg);
        intent.putExtra(StBatchTicketQueryRspActivity.EXTRA_PROGRESS, blobTime);
        ActivityRouter.startActivitySafely(SnsCapaAlbumExport.requireInstance(), intent);

        // Unregistering first keeps the listener from being registered twice for task events 401
        // and 104.
        TaskDispatcher.getInstance().unregister(this);
        TaskDispatcher.getInstance().register(this, 401, 104);
    }

    public void updateMicStrategy(int mode) {
        // May replace micController, so the room is bound to whichever controller is current
        // afterwards.
        switchMicStrategy(mode);
        micController.bindRoom(roomInfo);
    }

    @Override
    public void onSeatsUpdated(List<Card> seatItems) {
        if (seatItems == null) {
            seatItems = new ArrayList<>();
        }

        // Both seat structures are rebuilt from scratch, so a user no longer in the list loses
        // their seatSlots entry.
        seatSlots.clear();
        seats.clear();

        int size = seatItems.size();
        RoomUserInfo selfInfo = null;
        for (int i = 0; i < size; ++i) {
            Card item = seatItems.get(i);
            RoomUserInfo info = item.getUser();

            seats.add(item);

            item.setOrderType(orderType);

            // Only cards with a positive user id go into seatSlots and get profile, rank and medal
            // data; empty cards lose any rank item.
            if (info != null && info.getUserId() > 0) {
                seatSlots.put(info.getUserId(), item);
                if (info.getUserId() == UserSession.getUserId()) {
                    selfInfo = info;
                }
                RoomUserInfo.Profile profile = info.getProfile();
                item.setLevel(profile.getLevel());
                item.setFrame(profile.frameUrl);
                item.setName(info.getDisplayName());
                item.setBadge(profile.getBadge());
                item.setRole(info.getRole());
                item.setTitle(profile.getTitle());
                try {
                    item.setOrderItem(orderMap.get(info.getUserId()));
                    TimedMedalState medalInfo = rankItems.get(info.getUserId());
                    if (medalInfo != null) {
                        item.setMedal(medalInfo.getMedalText());
                    }
                } catch (Exception e) {
                }
            } else {
                item.setOrderItem(null);
            }
        }
        // The mic state is recomputed from the new seats, and the strategy learns whether this
        // device's user is seated.
        updateMicState();
        micController.setSelfOnSeat(selfInfo != null);

        // With the screen visible, the redraw waits 100 ms when the seat count differs from
        // seatLimit and is immediate otherwise; with no screen, pendingMessages is replaced by a
        // single redraw for when the view returns.
        if (isRoomVisible()) {
            sendEmptyDelayed(1237, seatItems.size() != seatLimit ? 100 : 0);
        } else {
            pendingMessages.clear();
            pendingMessages.add(Message.obtain(mainHandler, 1237));
        }
        refreshMicUser();
    }

    public synchronized void joinRoomByPassword(final RoomInfo2 roomInfo, String password) {
        // Opens with mic queue type 0.
        joinRoomWithPassword(roomInfo, 0, password);
    }

    public boolean isRoomVisible() {
        // Visible means attached with a view whose UI is active; many updates are skipped or
        // deferred otherwise.
        RoomScreen view = roomView;
        return attached && view != null && view.isUiActive();
    }

    @Override
    public void onManagerNotice(final String content) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                final RoomUserInfo selfInfo = getSelfUser();
                // Shown only to managers, as a type-45 line addressed to them.
                if (selfInfo != null && selfInfo.isManager()) {
                    sendMessage(new ListItemModel(new RoomUserInfo(), selfInfo, content, 45), true);
                }
            }
        });
    }

    @Override
    public void onBroadcast(final JSONObject dr, final int remainFull) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // Broadcasts are handled only while a view is attached; otherwise they are
                // dropped.
                if (attached) {
                    AfDelegate.handleBroadcast(dr, remainFull);
                }
            }
        });
    }

    public boolean hasRoomInfo() {
        // True while joined, or while a room with a positive id is remembered even though not
        // joined.
        return isInRoom() || roomInfo != null && roomInfo.getRoomId() > 0;
    }

    @Override
    public void onSeatAction(final RoomUserInfo user, final int actionCode, int seatIndex) {
        // Dropped when no view is attached; arg1 carries the action and arg2 the seat index.
        if (attached) {
            Message.obtain(mainHandler, 1261, actionCode, seatIndex, user).sendToTarget();
        }
    }

    public boolean isInRoom() {
        return !disconnected;
    }

    @Override
    public void onRouletteUpdate(JSONObject dr) {
        if (SnsCapaAlbumExport.Companion.isRestricted()) {
            return;
        }
        // The state object is reused between events; the scale defaults to 1.24 when the event
        // lacks it.
        RouletteInfo info = rouletteState;
        if (info == null) {
            info = new RouletteInfo();
        }
        info.state = dr.optInt(StringDecoder.decode("HAYGWhsc="), 0);
        info.text = dr.optString(StringDecoder.decode("BQcKXjsdGw==="), "");
        info.scale = (float) dr.optDouble(StringDecoder.decode("HRMTRwE=="), 1.24);
        info.count = dr.optInt(StringDecoder.decode("DRsJSQE=="), 0);
        info.total = dr.optInt(StringDecoder.decode("DRMLTwAMEg==="), 0);
        rouletteState = info;
        sendEmptyDelayed(1287, 500);
    }

    /**
     * Runs syncRoomRtc on the thread pool, so callers on the main or work thread do not block on
     * the voice engine.
     */
    public void scheduleSync() {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Logger2.info(LOG_TAG, StringDecoder.decode("BR0OQDwOEwdBMBALRgIbExVa="));
                syncRoomRtc();
                Logger2.info(LOG_TAG, StringDecoder.decode("BR0OQDwOEwdBMBALRlEKHAM=="));
            }
        });
    }

    @Override
    public void onConnectionLost(final String msg) {
        // Cancels the chat reload and parked messages, then tears down audio only if the room was
        // joined.
        mainHandler.removeCallbacks(timeoutTask);
        pendingMessages.clear();
        if (!disconnected) {
            stopStreaming();
            micQueue.clear();
        }
        rewardInfo = null;
        rouletteState = null;
        disconnected = true;

        // Retries by entering the room again while retryCount is below 3. For example, the first
        // three losses retry with counts 1, 2 and 3; the fourth sends error 0, which
        // handleJoinError shows as an exit dialog.
        if (retryCount < 3) {
            retryCount++;
            showRoomUi();
        } else {
            Message message = Message.obtain(mainHandler, 1239);
            message.obj = msg;
            message.arg2 = 0;

            // The error is shown now only when a view is attached and the app is in the
            // foreground; otherwise it replaces whatever was parked in pendingMessages.
            if (attached && SnsCapaAlbumExport.requireInstance().isForeground()) {
                mainHandler.sendMessage(message);
            } else {
                pendingMessages.clear();
                pendingMessages.add(message);
            }
        }
    }

    public void syncRoomRtc() {
        // Locks on channelJoined so a join here cannot interleave with the leave in
        // releaseAudioResources.
        synchronized (channelJoined) {
            try {
                VoiceEngine.getInstance().connect(false);
                if (!VoiceEngine.getInstance().isConnected()) {
                    return;
                }

                boolean unspeakable = true;
                RoomUserInfo selfInfo = null;
                // Scans the main seats for any occupant and for this device's user; when the user
                // is not seated, any visitor entry also counts as someone who can speak.
                for (int i = 0; i < seatLimit; ++i) {
                    try {
                        Card item = seats.get(i);
                        RoomUserInfo info = item.getUser();
                        if (info != null) {
                            unspeakable = false;
                        }
                        if (info != null && info.getUserId() == UserSession.getUserId()) {
                            selfInfo = info;
                            break;
                        }
                    } catch (Exception ignored) {
                    }
                }
                if (selfInfo == null) {
                    List<RoomUserInfo> onlineUsers = new ArrayList<>(visitors);
                    for (RoomUserInfo u : onlineUsers) {
                        if (u != null && u.getUserId() == UserSession.getUserId()) {
                            selfInfo = u;
                            unspeakable = false;
                            break;
                        }
                        unspeakable = false;
                    }
                }

                // Joins only when in the room, not yet joined, no component holds the audio, the
                // mic is not mode -1 and locked, and someone can speak or the mode is 3. An
                // invalid config returns without joining.
                if (!disconnected && !channelJoined.get() && pendingRequests.isEmpty()
                        && (micController.getMode() != -1 || !micController.isLocked())
                        && (!unspeakable || micController.getMode() == 3)) {
                    ShowToastHelper config = TraceFacade.getConfig();
                    if (!config.isValid()) {
                        return;
                    }
                    VoiceEngine.getInstance().setAudioProfile(config.getProfile());
                    VoiceEngine.getInstance().joinChannel(config.getToken(), config.getChannel(), false);
                    // The flag is set right after joinChannel, then playback is prepared and the
                    // role and mute state are applied for this device's user.
                    channelJoined.set(true);
                    PlaybackManager.getInstance().prepare();
                    updateAudioState(selfInfo);
                    setMuteState(muted);
                    return;
                }
                // When no join is needed, only the role and local mute are brought up to date.
                updateAudioState(selfInfo);
            } catch (Exception e) {
                e.printStackTrace();
                // A RemoteException reconnects the voice engine with true; other errors are only
                // printed.
                if (e instanceof RemoteException) {
                    VoiceEngine.getInstance().connect(true);
                }
            }
        }
    }

    @Override
    public void onTimedEvent(JSONObject dr) {
        if (SnsCapaAlbumExport.Companion.isRestricted()) {
            return;
        }
        int interval = dr.optInt(StringDecoder.decode("HR0ERQsbJBlHFwoN="), 0);
        // An expire time of 0 stops here and leaves the other fields from the previous event in
        // place.
        timedEvent.expireTime = interval;
        if (timedEvent.expireTime == 0) {
            return;
        }
        timedEvent.level = dr.optInt(StringDecoder.decode("HxcVTQsBAw9JBg==="), 0);
        timedEvent.phase = dr.optInt(StringDecoder.decode("AxcRSwI=="), 1);
        timedEvent.duration = dr.optInt(StringDecoder.decode("HAcVXgIaBA==="), 0);
        // surplus is the end time on the elapsedRealtime clock, e.g. a duration of 30 gives now +
        // 30000 ms; 0 means no end time.
        if (timedEvent.duration > 0L) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            timedEvent.surplus = timedEvent.duration * 1000L + elapsedRealtime;
        } else {
            timedEvent.surplus = 0L;
        }
        sendEmptyDelayed(1276, 1000);
    }

    public void pushPasswordToServer(final String password) {
        ThreadPool.execute(new Runnable() {
            // Counts retries for this runnable only; each call of pushPasswordToServer starts
            // again at 0.
            public int attempts = 0;

            @Override
            public void run() {
                rewardInfo = null;
                rouletteState = null;
                // Enters only while disconnected and with a positive room id; when already joined
                // it just resyncs the voice channel.
                if (roomInfo.getRoomId() > 0 && disconnected) {
                    roomPassword = password;
                    try {
                        TraceFacade.enterRoom(roomInfo.getRoomId(), roomPassword, micQueue.getCurrentUserId());
                        attempts = 0;
                    } catch (Throwable throwable) {
                        // A failed enter is retried every 3 seconds up to five times, six tries in
                        // all; after that streaming is restarted and the error is reported.
                        if (attempts < 5) {
                            attempts++;
                            ThreadPool.executeDelayed(this, 3000L);
                        } else {
                            restartStreaming(true);
                            RequestRecordStore.reportError(AppConfig.MODULE_ROOM, AppConfig.EVENT_JOIN_ERROR,
                                    StringDecoder.decode("DgIXcQoKFRtJ="),
                                    StringDecoder.decode("BR0OQDwAGAMOTkRb=") + throwable.getMessage());
                        }
                    }
                } else if (!disconnected) {
                    scheduleSync();
                }
            }
        });
    }

    @Override
    public void onMedalsUpdated(final List<TimedMedalState> medals) {
        if (!listening) {
            return;
        }
        // The local seats is seatSlots, keyed by user id, not the ordered seat list.
        final SparseArray<Card> seats = seatSlots;
        final SparseArray<TimedMedalState> items = rankItems;
        try {
            // An empty or null list strips the medal text from every seat card that had one, then
            // forgets all medals.
            if (medals == null || medals.isEmpty()) {
                for (int i = 0, size = items.size(); i < size; ++i) {
                    Card item = seats.get(items.keyAt(i));
                    if (item != null) {
                        item.setMedal("");
                    }
                }
                items.clear();
            } else {
                // A non-empty list replaces all medals; users not in it keep whatever text their
                // card already shows.
                items.clear();
                for (TimedMedalState medal : medals) {
                    items.put(medal.userInfo.getUserId(), medal);
                    try {
                        Card seatItem1 = seats.get(medal.userInfo.getUserId());
                        if (seatItem1 != null) {
                            seatItem1.setMedal(medal.getMedalText());
                        }
                    } catch (Exception e) {
                    }
                }
            }

            // The strategy and seat view are refreshed only while the screen is visible.
            if (isRoomVisible()) {
                micController.onMedalChanged();
                sendEmptyDelayed2(1237);
            }
        } catch (Exception e) {
            Logger2.error(LOG_TAG, e);
        }
    }

    public boolean isStreamingLocked() {
        // Returns false, so updateAudioState always goes on to set the role and mute.
        return false;
    }

    @Override
    public void onRankUpdate(List<ItemHolder> currentRanks, int rankingType, String periodDesc) {
        SparseArray<ItemHolder> orderMap = this.orderMap;
        orderMap.clear();

        // When the ranking type is unchanged only the cards of ranked seated users get their new
        // item; when it changes every seat card gets the new type and its rank item, or null.
        boolean orderTypeChanged = (rankingType != orderType);
        orderType = rankingType;
        orderKey = periodDesc;
        if (currentRanks != null) {
            for (ItemHolder item : currentRanks) {
                item.displayValue = MedalNumberFormatter.formatCompact(item.value);
                orderMap.put(item.userId, item);

                if (!orderTypeChanged) {
                    try {
                        Card seatItem = seatSlots.get(item.userId);
                        if (seatItem != null) {
                            seatItem.setOrderItem(item);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        if (orderTypeChanged) {
            for (Card item : seats) {
                item.setOrderType(orderType);
                if (item.getUserId() > 0) {
                    item.setOrderItem(orderMap.get(item.getUserId()));
                }
            }
        }
        micController.onOrderChanged();
        sendEmptyDelayed2(1237);
        // The toast is shown only when the type has just changed to 1; the runnable checks
        // orderType again because it may have changed before it runs.
        if (attached && orderType == 1 && orderTypeChanged) {
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    RoomScreen view = roomView;
                    if (view != null && orderType == 1) {
                        view.showToast(org.nown.ciefq.R.string.mihaa_off_counter_toast);
                    }
                }
            });
        }
    }

    @Override
    public void onSnatchNotice(final String systemMsg) {
        // Empty notices are dropped; the payload holds the localized label shown with the line.
        if (!UserBadgeUtils.isEmpty(systemMsg)) {
            workHandler.post(new Runnable() {
                @Override
                public void run() {
                    ListItemModel model = new ListItemModel(new RoomUserInfo(), new RoomUserInfo(), systemMsg, 33);
                    model.payload = ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_snatch);
                    sendMessage(model, true);
                }
            });
        }
    }

    @Override
    public void onRocketProgress(final JSONObject dr) {
        if (SnsCapaAlbumExport.Companion.isRestricted()) {
            return;
        }
        // Builds the line on the work thread, like the other chat events.
        workHandler.post(() -> showRocketProgress(dr));
    }

    @Override
    public void onRedEnvelope(final JSONObject aIData) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Parses into the shared red-envelope state and refreshes its UI before
                    // deciding on a chat line.
                    redEnvelope.parse(aIData);
                    sendEmptyDelayed(1278, 500);
                    // A type-32 line is added only when the status is not 1, the type is 0 or 1
                    // and this device's user is not the host; the payload is a clone so later
                    // parses do not change it.
                    if (redEnvelope.status != 1 && (redEnvelope.type == 0 || redEnvelope.type == 1) && !getSelfUser().isHost()) {
                        ListItemModel model = new ListItemModel(new RoomUserInfo(), new RoomUserInfo(), "", 32);
                        model.payload = redEnvelope.clone();
                        sendMessage(model, true);
                    }
                } catch (Exception e) {
                    Logger2.info(LOG_TAG, "");
                }
            }
        });
    }

    @Override
    public void onMagicTaskState(int state) {
        if (SnsCapaAlbumExport.Companion.isRestricted()) {
            return;
        }
        // The UI refresh is scheduled only when the state differs from the last one.
        if (taskState != state) {
            sendEmptyDelayed(1275, 1000);
        }
        taskState = state;

        // The completion line is added every time state 1 arrives, including repeats.
        if (state == 1) {
            sendMessage(new ListItemModel(new RoomUserInfo(), new RoomUserInfo(),
                    ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_completed_magic_tasks), 34), true);
        }
    }

    @Override
    public void onFirework(final JSONObject aIData) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                FireworkInfo fireworkInfo = new FireworkInfo();
                fireworkInfo.type = 1;
                fireworkInfo.url = StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ECChEPBwotAUccCgABXAgaSxUHCBM==");

                // arg1 and arg2 are both 1; handleMessage passes arg1 == 1 to playFirework.
                Message.obtain(mainHandler, 1290, 1, 1, fireworkInfo).sendToTarget();
                String key = StringDecoder.decode("CBsD=");
                int uid = aIData.optInt(key, 0);
                final RoomUserInfo user = getSelfUser();
                SpannableStringBuilder msg = SpannableStringBuilder.valueOf(
                        ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_owner_fired_a_firework));
                msg.append(StringDecoder.decode("T1I=="));
                msg.append(ImageSpanFactory.create(Integer.valueOf(org.nown.ciefq.R.drawable.mihaa_kroom_icon_firework), ICON_SIZE,
                        ICON_SIZE, org.nown.ciefq.R.drawable.mihaa_default_load_icon_logo));
                sendMessage(new ListItemModel(new RoomUserInfo(), new RoomUserInfo(), msg, 1), true);
                // The host also logs the firework with a comma-separated list of every user in the
                // room, visitors first then seated users, when the event names a positive id.
                if (user != null && user.isHost() && uid > 0) {
                    List<RoomUserInfo> users = getSeatUsers(0);
                    if (users.size() > 0) {
                        StringBuffer buff = new StringBuffer();
                        for (RoomUserInfo u : users) {
                            if (buff.length() > 0) {
                                buff.append(",");
                            }
                            buff.append(u.getUserId());
                        }
                        TraceFacade.logEventDefault(buff.toString(), uid, 0, 1, 0, 0, 0, new HashMap<>(), 1);
                    }
                }
            }
        });
    }

    /**
     * Tears down the voice channel on the thread pool, so callers never wait on the voice engine.
     */
    public void stopStreaming() {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Logger2.info(LOG_TAG, StringDecoder.decode("AxcGWAs9FgpHDEkWEhAdBg==="));
                releaseAudioResources();
                Logger2.info(LOG_TAG, StringDecoder.decode("AxcGWAs9FgpHDEkACBU=="));
            }
        });
    }

    @Override
    public void onActivityMessage(JSONObject dr) {
        try {
            if (!listening) {
                return;
            }
            if (SnsCapaAlbumExport.Companion.isRestricted()) {
                return;
            }
            if (!ListChecker.contains(dr.optString(StringDecoder.decode("GBoOWgsjHh1a=")), managerIds)) {
                return;
            }
            // The template is a JSON array of segments, taken from the localized text or a
            // fallback field; a parse failure drops the whole message.
            String template = pickLocalized(dr);
            if (UserBadgeUtils.isEmpty(template)) {
                template = dr.optString(StringDecoder.decode("BQEIQA==="));
            }
            JSONArray array = new JSONArray(template);
            SpannableStringBuilder msg = SpannableStringBuilder.valueOf("");
            for (int i = 0, size = array.length(); i < size; ++i) {
                JSONObject giftContent = array.getJSONObject(i);
                String type = giftContent.optString(StringDecoder.decode("GwsXSw==="), "");
                String content = giftContent.optString(StringDecoder.decode("DB0JWgsBAw==="), "");
                // Text segments are appended as they are, or colored when they carry a color; a
                // color missing the expected first character is passed through a format string
                // first, and an unparsable color drops the whole message.
                if (StringDecoder.decode("GwoT=").equalsIgnoreCase(type)) {
                    String color = giftContent.optString(StringDecoder.decode("DB0LQRw=="), "");
                    if (UserBadgeUtils.isEmpty(color)) {
                        msg.append(content);
                    } else {
                        SpannableString ss = SpannableString.valueOf(content);
                        if (!color.startsWith(StringDecoder.decode("TA==="))) {
                            color = UserBadgeUtils.format(StringDecoder.decode("TFcU="), color);
                        }
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        msg.append(ss);
                    }
                } else if (StringDecoder.decode("Bh8A=").equalsIgnoreCase(type)) {
                    msg.append(ImageSpanFactory.create(content, ICON_SIZE, ICON_SIZE, org.nown.ciefq.R.drawable.mihaa_default_load_icon_logo));
                } else {
                    msg.append(content);
                }
            }
            RoomMsgData info = RoomMsgData.parse(dr);
            // A link in the parsed data makes the line type 41 instead of 1.
            ListItemModel model = new ListItemModel(
                    new RoomUserInfo(), new RoomUserInfo(),
                    msg,
                    UserBadgeUtils.isEmpty(info.link) ? 1 : 41);
            model.payload = info;
            sendMessage(model, true);
            new Analytics.Builder(StringDecoder.decode("DgIXcQ0HFhpsDAgXAi4LGxReAg4O="))
                    .put(StringDecoder.decode("AR0TRw0KKBpXEww=="), info.activityType)
                    .build()
                    .send();
        } catch (Exception e) {
        }
    }

    public void releaseAudioResources() {
        try {
            synchronized (channelJoined) {
                // getAndSet(false) makes the teardown run once even if stopStreaming is queued
                // several times; playback and mixing stop first, then effects, then the channel is
                // left and the engine destroyed.
                if (channelJoined.getAndSet(false)) {
                    if (PlaybackManager.getInstance().isPlaying()) {
                        PlaybackManager.getInstance().stop();
                        VoiceEngine.getInstance().stopMixing();
                    }
                    VoiceEngine.getInstance().stopEffects();
                    VoiceEngine.getInstance().leaveChannel();
                    VoiceEngine.getInstance().release();
                    VoiceEngine.getInstance().destroy();
                    applyTimes.clear();
                    kickTimes.clear();
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onRoomDetail(final RoomInfoParam detail) {
        // roomInfo is created if missing so the detail has somewhere to go; the profile is
        // dereferenced directly, so a null detail throws here.
        ensureRoomInfo();
        if (roomInfo == null) {
            return;
        }
        // The announcement is read before and after the copy; a non-empty one that differs from
        // before is posted as a type-7 line.
        String oldBulletin = roomInfo.getAnnouncement();

        applyRoomDetail(detail);
        seatLimit = detail.getProfile().getSeatLimit();
        String msg = roomInfo.getAnnouncement();
        if (!UserBadgeUtils.isEmpty(msg) && !msg.equals(oldBulletin)) {
            // Room announcement changed
            sendMessage(new ListItemModel(null, null,
                    ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_room_announcement) + ":" + msg, 7), true);
        }

        if (roomType != 1) {
            updateMicStrategy(roomInfo.getMicMode());
        }

        // A room-info refresh half a second later, dropped if one is already queued.
        sendEmptyDelayed(1256, 500);
    }

    public void leaveRoom(String from) {
        EventTracker.INSTANCE.reportEvent(LogTags.ROOM, StringDecoder.decode("AxcGWAs9GAFDXlRYWBcdHQoT=") + from);
        Logger2.info(LOG_TAG, StringDecoder.decode("AxcGWAs9GAFDQxoRBwMb="));

        // History is saved only when a real room was joined, with the current page number stored
        // into it.
        ChatRoomRepository.INSTANCE.setLeaveState(from);

        final RoomInfo2 room = roomInfo;
        if (room != null && !disconnected) {
            room.setPageNo(pageNo);
            try {
                ThreadUtils.launchDefault((scope, continuation) -> saveRoomHistory(room, scope, continuation));
            } catch (Exception e) {
            }
        }

        // Listeners are removed and both handlers emptied before the fields are reset, so no
        // queued event or message runs against half-cleared state.
        EventDispatcher.getInstance().removeListener(this);
        mainHandler.removeCallbacksAndMessages(null);
        TaskDispatcher.getInstance().unregister(this);
        mainHandler.removeCallbacks(timeoutTask);
        workHandler.removeCallbacksAndMessages(null);
        micController.destroy();
        micController = new GamePkPresenter();

        // The id is captured before roomInfo is replaced, because TraceFacade.stop runs later on
        // the thread pool.
        final int originalHomeRoomId = room == null ? 0 : room.getRoomId();
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Logger2.info(LOG_TAG, StringDecoder.decode("AxcGWAs9GAFDQwMLD1EcBgZcGg==="));
                TraceFacade.stop(originalHomeRoomId);
                Logger2.info(LOG_TAG, StringDecoder.decode("AxcGWAs9GAFDQwMLD1EKHAM=="));
            }
        });

        pendingMessages.clear();
        attached = false;
        getCountdownState().reset();
        roomView = null;
        roomInfo = new RoomInfo2();
        seats.clear();
        pageCount = 0;
        visitors.clear();
        try {
            seatStates.clear();
            seatSlots.clear();
            orderMap.clear();
            rankItems.clear();
        } catch (Exception ex) {
        }
        audienceUsers.clear();
        messageQueue.clear();
        // Audio is torn down only if the room had been joined; disconnected is set afterwards.
        if (!disconnected) {
            stopStreaming();
        }
        disconnected = true;
        orderType = 1;
        orderKey = "";
        taskState = 0;
        retryCount = 0;
        speakPermission = 0;
        pageNo = 1;
        muted = false;
        wasMuted = false;
        micQueue.clear();
        pendingRequests.clear();
        timedEvent.reset();
        redEnvelope.reset();
        rewardInfo = null;
        rouletteState = null;
        luckyBag = null;
        giftedUserIds = null;
        listening = false;
        // The audio mode is reset, playback cleared and the room service unbound last, after all
        // room state is gone.
        ThreadUtils.launchDefault((scope, continuation) -> resetAudioMode(scope, continuation));
        PlaybackManager.getInstance().clear();
        unbindRoomService();
        ended = false;

        Logger2.info(LOG_TAG, StringDecoder.decode("AxcGWAs9GAFDQwwLAg==="));
    }

    @Override
    public void onGift(final ShowConfig giftConfig, final RoomUserInfo srcUser, final RoomUserInfo destUser) {
        if (!listening) {
            return;
        }

        // The animation message is sent only while the screen is active; the rebate lines below
        // are built either way.
        RoomScreen view = roomView;
        if (view != null && view.isUiActive()) {
            RoomEventPayload payload = new RoomEventPayload();
            payload.gift = giftConfig;
            payload.fromUser = srcUser;
            payload.toUser = destUser;
            // Type 10000 gifts get an effect key and path parsed from their effect URL; type 3
            // gifts get a path built from id, name and URL.
            if (giftConfig.giftType == 10000 && !UserBadgeUtils.isEmpty(giftConfig.effectUrl)) {
                payload.gift.effectKey = UserBadgeUtils.parseSize(payload.gift.effectUrl);
                payload.gift.effectPath = UserBadgeUtils.parseStyle(payload.gift.effectUrl);
            } else if (payload.gift.giftType == 3 && !UserBadgeUtils.isEmpty(payload.gift.effectUrl)) {
                payload.gift.effectPath = UserBadgeUtils.buildEffectPath(String.valueOf(payload.gift.giftId),
                        payload.gift.getName(), payload.gift.effectUrl);
            }

            Message message = Message.obtain(mainHandler, 1246);
            message.obj = payload;
            mainHandler.sendMessage(message);
        }

        workHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    List<ItemListPayload> rebates = giftConfig.rebates;
                    // Gifts without rebate entries produce no chat line here.
                    if (rebates == null || rebates.size() <= 0) {
                        return;
                    }
                    for (int i = 0; i < giftConfig.rebates.size(); ++i) {
                        ListItemModel model = new ListItemModel(srcUser, destUser, "", 5);
                        model.payload = giftConfig;

                        SpannableStringBuilder spanned = SpannableStringBuilder.valueOf(
                                ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_post_gift));
                        SpannableStringBuilder destText = new SpannableStringBuilder();
                        // The target text is the receiver's name, the all-mic label, or the names
                        // of the listed ids, falling back to the raw id for users not found.
                        if (destUser != null && destUser.getUserId() > 0) {
                            destText.append(destUser.getDisplayName());
                        } else if (giftConfig.allMic == 1) {
                            destText.append(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_all_mic));
                        } else if (!UserBadgeUtils.isEmpty(giftConfig.targetIds)) {
                            String[] ids = giftConfig.targetIds.split(",");
                            for (String id : ids) {
                                RoomUserInfo tmp = TraceFacade.getItem(UserBadgeUtils.toIntSafe(id));
                                if (destText.length() > 0) {
                                    destText.append(",");
                                }
                                if (tmp == null) {
                                    destText.append(id);
                                } else {
                                    destText.append(tmp.getDisplayName());
                                }
                            }
                        }
                        int color = Color.parseColor(StringDecoder.decode("TEtXSg1XQQ==="));

                        destText.setSpan(new ForegroundColorSpan(color), 0, destText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        spanned.append(StringDecoder.decode("Tw===")).append(destText);
                        spanned.append(StringDecoder.decode("Tw===")).append(giftConfig.getName()).append(StringDecoder.decode("Tw==="));

                        spanned.append(ImageSpanFactory.create(giftConfig.getIconUrl(), ICON_SIZE, ICON_SIZE,
                                org.nown.ciefq.R.drawable.mihaa_default_load_icon_logo)).append(StringDecoder.decode("Tw==="));
                        // The total is the count times the number of target ids, e.g. 3 gifts to
                        // "4,9" show 6; with no ids the factor is 1.
                        spanned.append(UserBadgeUtils.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_send_gift_number_total),
                                Integer.valueOf(giftConfig.getCount() * (UserBadgeUtils.isEmpty(giftConfig.targetIds) ? 1 : giftConfig.targetIds.split(",").length))));

                        ItemListPayload mi = giftConfig.rebates.get(i);
                        // A positive coin rebate adds a tip with the amount colored at its first
                        // occurrence in the text.
                        if (mi.getCoins() > 0L) {
                            String giftCount = "" + mi.getCoins();
                            String text = UserBadgeUtils.format(
                                    ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_return_num_gold_coins_new_tips), giftCount);
                            SpannableString ss1 = new SpannableString(text);

                            int start = text.indexOf(giftCount);
                            if (start >= 0) {
                                ss1.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("TDQhaCgsQloX="))), start,
                                        start + giftCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            spanned.append(",").append(ss1);
                        }

                        model.label = spanned;
                        sendMessage(model, true);
                        // A type-2 gift to a named user also adds a type-1 magic line naming
                        // sender, receiver and gift.
                        if (giftConfig.giftType == 2 && (destUser != null && destUser.getUserId() > 0)) {
                            RoomUserInfo selfUser = getSelfUser();
                            String msg = UserBadgeUtils.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kroom_msg_magic),
                                    srcUser.getDisplayName(), destUser.getDisplayName(), giftConfig.getName());
                            sendMessage(new ListItemModel(selfUser, null, msg, 1), true);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public void setMuteState(boolean mute) {
        // The flag is stored even when no channel is joined, so syncRoomRtc applies it on the next
        // join; volume goes to 0 when muted and back to the playback volume otherwise.
        muted = mute;
        if (!disconnected && channelJoined.get()) {
            try {
                if (mute) {
                    VoiceEngine.getInstance().muteAll(true);
                    VoiceEngine.getInstance().setMusicVolume(0);
                } else {
                    VoiceEngine.getInstance().muteAll(false);
                    VoiceEngine.getInstance().setMusicVolume(PlaybackManager.getInstance().getVolume());
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onKicked(final int userId, JSONObject json) {
        String finalMsg = "";
        // Being kicked yourself shows or parks error 510, with the server reason or a network
        // error text, then mutes, stops streaming and marks the room disconnected.
        if (userId == UserSession.getUserId()) {
            Message message = Message.obtain(mainHandler, 1239);
            if (json != null) {
                finalMsg = json.optString(StringDecoder.decode("HRcGXQEB="));
            }
            message.obj = UserBadgeUtils.isEmpty(finalMsg)
                    ? ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_join_room_service_net_error) : finalMsg;
            message.arg2 = 510;
            this.setMuteState(true);
            if (attached) {
                mainHandler.sendMessage(message);
            } else {
                pendingMessages.clear();
                pendingMessages.add(message);
            }
            stopStreaming();
            disconnected = true;
        } else {
            RoomUserInfo selfUser = getSelfUser();
            // For other users only managers get a line; a missing json leaves the name and reason
            // empty.
            if (selfUser == null || !selfUser.isManager()) {
                return;
            }
            String userName = "";
            try {
                userName = json.optString(StringDecoder.decode("ARsERQ==="));
                finalMsg = json.optString(StringDecoder.decode("AAIpRw0E="));
            } catch (Exception e) {
            }
            String msg = UserBadgeUtils.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kick_user_form_manager),
                    userName, finalMsg);
            sendMessage(new ListItemModel(null, null, msg, 48), true);
        }
    }

    public void refreshMicUser() {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                RoomUserInfo user = null;
                // Finds this device's user on a main seat, then among visitors; the message
                // carries null when neither has it.
                for (int i = 0; i < seatLimit; ++i) {
                    try {
                        user = seats.get(i).getUser();
                        if (user != null && user.getUserId() == UserSession.getUserId()) {
                            break;
                        } else {
                            user = null;
                        }
                    } catch (Exception e) {
                    }
                }

                if (user == null) {
                    List<RoomUserInfo> onlineUsers = new ArrayList<>(visitors);
                    for (RoomUserInfo u : onlineUsers) {
                        if (u != null && u.getUserId() == UserSession.getUserId()) {
                            user = u;
                            break;
                        }
                    }
                }

                // Replacing the queued 1260 keeps bursts of seat changes down to one self-user
                // update 300 ms after the last one.
                mainHandler.removeMessages(1260);
                mainHandler.sendMessageDelayed(Message.obtain(mainHandler, 1260, user), 300L);
            }
        });
    }

    @Override
    public void onQuestion(final int duration, final String answer, final boolean expired) {
        // arg1 carries the duration and arg2 1 when expired.
        Message.obtain(mainHandler, 1247, duration, expired ? 1 : 0, answer).sendToTarget();
    }

    public void uploadRoomCover() {
        String message = StringDecoder.decode("AR0TRwgWJQFBDiALAB5PAAhBA0ECB0pZ=") + getRoomInfo().getRoomId();
        Logger2.info(LOG_TAG, message);
        // Loads the cover only while joined; the callback checks again, since the room may have
        // been left while the image loaded.
        if (isInRoom()) {
            ImageLoaderProxy.getInstance().fetchAsync(getRoomInfo().getCoverUrl(), new ImageTarget<Bitmap>() {
                private void applyBitmap(Bitmap bitmap) {
                    QCloudGetAudioRecognitionRequestService.RoomBinder binder = SnsCapaAlbumExport.requireInstance().getRoomService();
                    if (binder != null && isInRoom()) {
                        binder.updateRoom(getRoomInfo().getRoomId(), getRoomInfo().getRoomName(), "" + getRoomInfo().getRoomId(), bitmap);
                    }
                }

                @Override
                public void onLoadFailed() {
                    super.onLoadFailed();
                    // A failed load still updates the room service, with a null bitmap.
                    applyBitmap(null);
                }

                @Override
                public void onResourceReady(Bitmap result) {
                    super.onResourceReady(result);
                    applyBitmap(result);
                }
            });
        }
    }

    public int computeScore(float ratio, float baseValue) {
        // Ignores both arguments and returns 1.
        return 1;
    }

    @Override
    public void onBanner(final String bannerUrl, final RoomUserInfo user, String originContent) {
        // Banners without a URL are dropped.
        if (!UserBadgeUtils.isEmpty(bannerUrl)) {
            mainHandler.obtainMessage(1282, new MessageWrapper.Payload(user, originContent, bannerUrl)).sendToTarget();
        }
    }

    public synchronized void attachView(LiveRoomFragment roomView) {
        // A null view is a programming error and throws; with no room the new screen closes at
        // once.
        if (roomView == null) {
            throw new RuntimeException(StringDecoder.decode("IhsPTw8mPAFBDj8MAwZPlt+jhuzKipbZjszc="));
        }
        if (roomInfo == null) {
            roomView.finish();
            return;
        }

        // Detaching the old view first clears every queued main-handler message meant for it.
        detachViewInternal();

        this.roomView = roomView;
        attached = true;

        // Not yet joined: shows loading, starts listening for room events and enters with the
        // saved password. Already joined: rejoinRoom redraws from the kept state.
        if (disconnected) {
            roomType = roomInfo.getRoomType();
            this.roomView.showLoading();
            EventDispatcher.getInstance().addListener(this);
            connectWithSavedPassword();
        } else {
            rejoinRoom();
        }
    }

    @Override
    public void onGuideInfo(final List<RoomUserInfo> users, JSONObject content) {
        int heightLevel;
        int score;
        // With no content, score, height and mode are all 0; the guide refresh follows a second
        // later.
        int mode = 0;
        if (content != null) {
            score = content.optInt(StringDecoder.decode("Ah0JWgY9FgBF="), 0);
            heightLevel = content.optInt(StringDecoder.decode("GBcCRTwOGQU=="), 0);
            mode = content.optInt(StringDecoder.decode("CxMefA8BHA==="), 0);
        } else {
            score = 0;
            heightLevel = 0;
        }
        if (roomInfo != null) {
            roomInfo.setMode(mode);
            roomInfo.setHeight(heightLevel);
            roomInfo.setRank(score);
        }
        sendEmptyDelayed(1266, 1000);
    }

    public synchronized void detachView(final LiveRoomFragment roomView) {
        // Only the attached view can detach, so a stale screen closing after a new one attached
        // leaves the new one in place.
        if (this.roomView == roomView) {
            detachViewInternal();
        }
    }

    @Override
    public void onRoomJoined(int roomId, JSONObject json) {
        // Clears chat and parked messages from any previous room before taking over the new room's
        // state.
        ChatRoomRepository.INSTANCE.clearMessages();
        pendingMessages.clear();
        UPAAlertViewExView.unlocked = false;
        ensureRoomInfo();
        roomInfo.setRoomId(String.valueOf(roomId));
        disconnected = false;
        RoomInfoParam info = TraceFacade.getSnapshot();
        // Room type and seat limit come from the TraceFacade snapshot; a missing snapshot throws
        // here.
        roomType = info.getProfile().getRoomType();
        seatLimit = info.getProfile().getSeatLimit();
        applyRoomDetail(info);
        // Type 1 rooms force mic strategy -1; others take the mic mode of the room.
        if (roomType == 1) {
            switchMicStrategy(-1);
        } else {
            updateMicStrategy(roomInfo.getMicMode());
        }
        Message.obtain(mainHandler, 1240).sendToTarget();
        CoverCache.getInstance().preload(roomInfo.getCoverUrl());
        ThreadUtils.launchDefault((scope, continuation) -> scheduleTimeoutCheck(scope, continuation));
        retryCount = 0;
        pageNo = 1;
        roomInfo.setPageNo(1);
        RoomHistory.getInstance().record(roomInfo);
        // The password that worked is saved for this room id, so connectWithSavedPassword can use
        // it next time.
        if (!TextUtils.isEmpty(roomPassword)) {
            AppSettings.getInstance().setRoomPassword(roomId, roomPassword);
        }
        // Event handling is off until workHandler code 7 sets listening three seconds later.
        listening = false;
        // Room events are handled once this delayed message arrives
        workHandler.sendEmptyMessageDelayed(7, 3000L);
        loadManagerIds();
        bindRoomService();
    }

    public void requestRefresh() {
        TraceFacade.reset();
    }

    public void checkBroadcastAnchor(String broadcastAnchorClientId, int broadcastAnchorUid, boolean isAnchorUid, boolean isEdge) {
        // Keeps streaming only when the client id equals this room's id and the uid is this
        // device's user; anything else stops it.
        if (!String.valueOf(getRoomId()).equals(broadcastAnchorClientId) || UserSession.getUserId() != broadcastAnchorUid) {
            this.stopStreaming();
        }
    }

    public void onGiftEffect(final ShowConfig msg) {
        // After 1.7 s every seated and visiting user gets a temporary medal carrying the gift, and
        // 0.8 s later all medals are cleared. onMedalsUpdated ignores both calls before listening
        // starts.
        workHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (msg == null || UserBadgeUtils.isEmpty(msg.effectUrl)) {
                    return;
                }
                final ArrayList<TimedMedalState> rankItems = new ArrayList<>();
                for (int i = 0; i < seatLimit; ++i) {
                    try {
                        RoomUserInfo anchor = seats.get(i).getUser();
                        if (anchor != null) {
                            TimedMedalState medal = new TimedMedalState();
                            medal.medalInfo = msg;
                            medal.userInfo = anchor;
                            medal.expireTime = 780L;
                            medal.active = true;
                            rankItems.add(medal);
                        }
                    } catch (Exception ignored) {
                    }
                }
                List<RoomUserInfo> onlineUsers = new ArrayList<>(visitors);
                for (RoomUserInfo u : onlineUsers) {
                    if (u != null) {
                        TimedMedalState medal = new TimedMedalState();
                        medal.medalInfo = msg;
                        medal.userInfo = u;
                        medal.expireTime = 780L;
                        medal.active = true;
                        rankItems.add(medal);
                    }
                }
                onMedalsUpdated(rankItems);
                workHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (TimedMedalState medal : rankItems) {
                            medal.endTime = 0L;
                            medal.active = false;
                        }
                        onMedalsUpdated(new ArrayList<>());
                    }
                }, 800L);
            }
        }, 1700L);
    }

    public boolean canSpeak(boolean tip) {
        // Permission 0 lets everyone speak; otherwise only managers may, and others see a toast
        // and get false. The tip argument is not read.
        if (speakPermission == 0) {
            return true;
        }
        RoomUserInfo selfUser = getSelfUser();
        if (selfUser != null && selfUser.isManager()) {
            return true;
        }

        roomView.showToast(org.nown.ciefq.R.string.mihaa_only_homeowners_and_managers_can_speak);
        return false;
    }

    public void restartStreaming(boolean restart) {
        // Does nothing when false; when true, the teardown and the resync are both queued on the
        // thread pool.
        if (restart) {
            this.stopStreaming();
            this.scheduleSync();
        }
    }

    @Override
    public void onProgress(int arg1, int arg2) {
        // The empty string is only the message object; the view gets arg1 and arg2.
        Message.obtain(mainHandler, 1286, arg1, arg2, "").sendToTarget();
    }

    /**
     * Same search as findSeatUser, but returns (0, seat position) for a main seat or (1, the
     * profile's mic index) for a visitor, or null.
     */
    public Pair<Integer, Integer> findSeatIndex(int seatIndex, int userId) {
        if (Integer.MAX_VALUE == seatIndex || 0 == seatIndex) {
            try {
                for (int i = 0; i < seatLimit; ++i) {
                    RoomUserInfo user = seats.get(i).getUser();
                    if (user != null && userId == user.getUserId()) {
                        return Pair.create(0, i);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        if (Integer.MAX_VALUE == seatIndex || 1 == seatIndex) {
            List<RoomUserInfo> onlineUsers = new ArrayList<>(visitors);
            for (RoomUserInfo user : onlineUsers) {
                if (user != null && userId == user.getUserId()) {
                    return Pair.create(1, user.getProfile().getMicIndex());
                }
            }
        }
        return null;
    }

    public void sendMessage(ListItemModel msg, boolean notify) {
        // Adds the line without forcing it; the notify flag is not passed further than
        // dispatchMessage.
        dispatchMessage(msg, false, notify);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for every message, handled or not; without a view the message is dropped,
        // and any exception is logged instead of reaching the looper.
        try {
            LiveRoomFragment view = roomView;
            if (view == null) {
                return true;
            }
            switch (msg.what) {
                case 1237:
                    refreshSeatView();
                    break;
                case 1239:
                    view.hideLoading();
                    handleJoinError(msg);
                    break;
                case 1240:
                    view.onRoomEntered();
                    roomView.hideLoading();
                    if (roomView != null) {
                        roomView.refreshRoomUi();
                    }
                    sendEmptyDelayed2(1256);
                    break;
                case 1246:
                    showGiftAnimation(msg);
                    break;
                case 1247:
                    view.showQuestion(msg.arg1, (String) msg.obj, msg.arg2 == 1);
                    break;
                case 1251:
                    // Redraw codes remove queued copies of themselves before drawing, so several
                    // requests in a row cause one draw.
                    mainHandler.removeMessages(1251);
                    roomView.updateAudience(audienceUsers, pageNo, pageCount);
                    break;
                case 1253:
                    mainHandler.removeMessages(1253);
                    roomView.showSheet(micController);
                    break;
                case 1254:
                    view.showBarrage((ChannelConfig) msg.obj);
                    break;
                case 1255: {
                    RoomUserInfo info = (RoomUserInfo) msg.obj;
                    if (info != null && info.getUserId() == UserSession.getUserId()) {
                        roomView.onSelfRoleChanged(msg.arg1);
                    }
                    break;
                }
                case 1256:
                    mainHandler.removeMessages(1256);
                    roomView.onRoomInfoLoaded(roomInfo);
                    roomView.showSheet(micController);
                    break;
                case 1257:
                    view.updateVolume((MicPresence) msg.obj);
                    break;
                case 1258:
                    view.updateVolume(null);
                    micController.updateVolume(null);
                    break;
                case 1259:
                    view.updateSelfSpeaking((Boolean) msg.obj);
                    break;
                case 1260:
                    view.updateSelfUser((RoomUserInfo) msg.obj);
                    break;
                case 1261:
                    view.onSeatAction((RoomUserInfo) msg.obj, msg.arg1, msg.arg2);
                    break;
                case 1265: {
                    FaceItem payload = (FaceItem) msg.obj;
                    if (payload != null) {
                        view.showEmoji(msg.arg1, payload, msg.arg2);
                    }
                    break;
                }
                case 1266:
                    mainHandler.removeMessages(1266);
                    roomView.updateGuide(roomInfo);
                    break;
                case 1267:
                    view.onLevelUp((RoomUserInfo) msg.obj);
                    break;
                case 1272:
                    view.onCountChanged(msg.arg1, msg.arg2);
                    break;
                case 1274:
                    view.updateCountdown(countdown);
                    break;
                case 1276:
                    view.updateTimedEvent(timedEvent);
                    break;
                case 1277: {
                    TimedEventState.Notice info = (TimedEventState.Notice) msg.obj;
                    if (info != null) {
                        view.showTimedNotice(info);
                    }
                    break;
                }
                case 1278:
                    view.updateRedEnvelope();
                    break;
                case 1280:
                    SeatDialogController.getInstance().showRechargeDialog(3);
                    break;
                case 1281:
                    SeatDialogController.getInstance().showEntryNotice((String) msg.obj);
                    break;
                case 1282:
                    view.showBanner((MessageWrapper.Payload) msg.obj);
                    break;
                case 1283:
                    view.updateLuckyBag();
                    break;
                case 1284:
                    view.updateReward();
                    break;
                case 1285:
                    // Clears the chat only when the screen is visible; otherwise the message is
                    // simply consumed.
                    if (isRoomVisible()) {
                        mainHandler.removeMessages(1285);
                        ChatRoomRepository.INSTANCE.clearMessages();
                    }
                    break;
                case 1286:
                    view.onProgress(msg.arg1, msg.arg2);
                    break;
                case 1287:
                    view.updateRoulette();
                    break;
                case 1288:
                    view.updateSpeakPermission(speakPermission);
                    break;
                case 1290:
                    view.playFirework((FireworkInfo) msg.obj, msg.arg1 == 1);
                    break;
                case 1291:
                    view.onRoomListSync(msg.arg1);
                    break;
                case 1293:
                    view.updateGameState(rankState);
                    break;
                case 1294:
                    view.showNotice(notice);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Logger2.error(LOG_TAG, e);
        }

        return true;
    }

    public void addWorkerItem(Object event) {
        // Code 2 on the work thread: the object claims the audio, which leaves the voice channel
        // until the matching removeWorkerItem.
        Message.obtain(workHandler, 2, event).sendToTarget();
    }

    public boolean hasSelfSeat(int seatIndex) {
        // Same seat-kind rules as findSeatUser, for this device's user; Integer.MAX_VALUE checks
        // both lists.
        if (Integer.MAX_VALUE == seatIndex || 0 == seatIndex) {
            for (int i = 0; i < seatLimit; ++i) {
                try {
                    RoomUserInfo user = seats.get(i).getUser();
                    if (user != null && user.getUserId() == UserSession.getUserId()) {
                        return true;
                    }
                } catch (Exception ignored) {
                }
            }
        }

        if (Integer.MAX_VALUE == seatIndex || 1 == seatIndex) {
            List<RoomUserInfo> onlineUsers = new ArrayList<>(visitors);
            for (RoomUserInfo u : onlineUsers) {
                if (u != null && u.getUserId() == UserSession.getUserId()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void dispatchMessage(final ListItemModel msg, final boolean force, final boolean notify) {
        // force is passed to the repository; notify is not used.
        ChatRoomRepository.INSTANCE.addMessage(msg, force);
    }

    @Override
    public void onAudienceSeatsUpdated(List<Card> seatItems) {
        // Rebuilt from scratch: visitors keeps only cards with a positive user id, while
        // seatStates keeps the state of every card, so the two lists need not have the same
        // length.
        visitors.clear();
        seatStates.clear();
        for (Card item : seatItems) {
            RoomUserInfo user = item.getUser();
            if (user != null && user.getUserId() > 0) {
                visitors.add(user);
            }
            seatStates.add(Integer.valueOf(item.getState()));
        }
        updateMicState();
        micController.onAudienceChanged();
        refreshMicUser();
    }

    public void ensureRoomInfo() {
        if (roomInfo == null) {
            roomInfo = new RoomInfo2();
        }
    }

    public void handleMicTimes(String times) {
        // An empty report does nothing, and reports are ignored while the screen is not active;
        // with no attached view the timestamps are dropped as well.
        if (UserBadgeUtils.isEmpty(times)) {
            return;
        }
        List<MicPresence> infos = (List<MicPresence>) GsonUtils.fromJsonType(times, new TypeToken<List<MicPresence>>() {
        }.getType());
        if (infos == null || infos.isEmpty()) {
            return;
        }
        RoomScreen view = roomView;
        if (view == null || !view.isUiActive()) {
            return;
        }

        final Handler handler = mainHandler;
        if (handler == null || !attached) {
            applyTimes.clear();
            return;
        }

        long now = SystemClock.elapsedRealtime();
        // times1 starts as the previous timestamps; every user reported now is removed from it and
        // stamped again, so what stays in times1 are users who have gone quiet.
        SparseLongArray times1 = applyTimes.clone();
        applyTimes.clear();
        final SparseArray<Card> seats = seatSlots;
        // A single entry with user id 0 is this device's own volume. When seated, 28 or more
        // lights the self speaking icon; otherwise it goes to the mic strategy under the user's
        // id.
        if (infos.size() == 1 && infos.get(0).getUserId() == 0) {
            MicPresence mt = infos.get(0);
            if (seats.indexOfKey(UserSession.getUserId()) >= 0) {
                handler.removeMessages(1259);
                Message.obtain(handler, 1259, Boolean.valueOf(mt.getVolume() >= 28)).sendToTarget();
            } else {
                mt.setUserId(UserSession.getUserId());
                micController.updateVolume(mt);
            }
            if (mt.getVolume() >= 28) {
                times1.delete(UserSession.getUserId());
                applyTimes.put(UserSession.getUserId(), now);
            }
        } else {
            final Set<Integer> kicks = new HashSet<>();
            for (MicPresence mt : infos) {
                if (mt == null) {
                    continue;
                }
                // Unseated speakers go to the mic strategy; those who are not even visitors become
                // report candidates, at most once every 60 seconds per user.
                if (seats.indexOfKey(mt.getUserId()) < 0) {
                    micController.updateVolume(mt);
                    boolean listed = false;
                    for (RoomUserInfo u : visitors) {
                        if (u != null && u.getUserId() == mt.getUserId()) {
                            listed = true;
                            break;
                        }
                    }
                    if (!listed) {
                        // Speaking without a seat; reported at most once a minute per user
                        if (now - kickTimes.get(mt.getUserId()) > 60000L) {
                            kicks.add(mt.getUserId());
                            kickTimes.put(mt.getUserId(), now);
                        }
                    }
                } else {
                    Message.obtain(handler, 1257, mt).sendToTarget();
                }

                times1.delete(mt.getUserId());
                applyTimes.put(mt.getUserId(), now);
            }

            // Candidates are reported only when this device's user holds a seat, with the room id,
            // the user and the ids of all seated users.
            if (kicks.size() > 0 && hasSelfSeat(Integer.MAX_VALUE)) {
                workHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (Integer userId : kicks) {
                            try {
                                JSONObject dr = new JSONObject();
                                dr.put(StringDecoder.decode("HRsD="), getRoomId());
                                dr.put(StringDecoder.decode("CxsBSDsGEw==="), userId);
                                JsonArray array = new JsonArray();
                                SparseArray<Card> seatsCopy = seatSlots.clone();
                                for (int j = 0; j < seatsCopy.size(); ++j) {
                                    array.add(Integer.valueOf(seatsCopy.keyAt(j)));
                                }
                                dr.put(StringDecoder.decode("AhsEYgccAw==="), array);
                                RequestRecordStore.report(StringDecoder.decode("DgcDRwEwEwdIBQ==="), dr.toString());
                            } catch (Exception ex) {
                            }
                        }
                    }
                });
            }
        }

        // Quiet users last heard more than 500 ms ago get a zero volume; more recent ones are
        // kept. For example, a user stamped at 1000 and missing from reports at 1300 and 1600 is
        // kept at 1300 and zeroed at 1600.
        int size = times1.size();
        for (int i = 0; i < size; ++i) {
            int userId = times1.keyAt(i);
            long timestamp = times1.valueAt(i);
            if (now - timestamp > 500L) {
                MicPresence info = new MicPresence();
                info.setUserId(userId);
                info.setVolume(0);
                if (seats.indexOfKey(info.getUserId()) >= 0) {
                    Message.obtain(handler, 1257, info).sendToTarget();
                } else {
                    micController.updateVolume(info);
                }
            } else {
                applyTimes.put(userId, timestamp);
            }
        }

        // Resets all volume indicators 500 ms after the last report, since each new report removes
        // the previous pending reset.
        handler.removeMessages(1258);
        handler.sendMessageDelayed(Message.obtain(handler, 1258), 500L);
    }

    @Override
    public void onCollect(final JSONObject ld) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                RoomUserInfo user = new RoomUserInfo();
                user.setUserId(ld.optInt(StringDecoder.decode("CQAIQw===")));
                ListItemModel model;
                // The room owner sees a type-44 thank-you line with the collector's data as
                // payload; other viewers get a type-18 line visible only to the collector and to
                // room role 1.
                if (roomInfo.getOwnerId() == UserSession.getUserId()) {
                    model = new ListItemModel(user, new RoomUserInfo(), Html.fromHtml(UserBadgeUtils.format(
                            ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kroom_thank_you_collect_ower),
                            ld.optString(StringDecoder.decode("ARsERQ==="))), Html.FROM_HTML_MODE_LEGACY), 44);
                    HashMap<String, String> params = new HashMap<>();
                    params.put(StringDecoder.decode("CQAIQw==="), ld.optString(StringDecoder.decode("CQAIQw===")));
                    params.put(StringDecoder.decode("ARsERQ==="), ld.optString(StringDecoder.decode("ARsERQ===")));
                    params.put(StringDecoder.decode("CBsBWicL="), ld.optString(StringDecoder.decode("CBsBWicL=")));
                    model.payload = params;
                    CallbackDispatcher.addDecodedParam("ifrYytbUkeqxi9nHgOXZmvCh=",
                            new Analytics.Builder(StringDecoder.decode("DgIXcQ0HFhpsDAgXAi4LGxReAg4O=")),
                            StringDecoder.decode("HAsUWgsCGQFaCgoAOQUWAgI=="));
                } else {
                    model = new ListItemModel(user, new RoomUserInfo(), Html.fromHtml(UserBadgeUtils.format(
                            ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kroom_thank_you_collect),
                            ld.optString(StringDecoder.decode("ARsERQ==="))), Html.FROM_HTML_MODE_LEGACY), 18);
                    model.setVisible(UserSession.getUserId() == user.getUserId() || roomInfo.getRole() == 1);
                    CallbackDispatcher.addDecodedParam("iebRxvngkeKnivvL=",
                            new Analytics.Builder(StringDecoder.decode("DgIXcQ0HFhpsDAgXAi4LGxReAg4O=")),
                            StringDecoder.decode("HAsUWgsCGQFaCgoAOQUWAgI=="));
                }

                sendMessage(model, true);
            }
        });
    }

    public boolean isSeatOccupied(int index, boolean seatOnly) {
        // seatOnly false reads the state of a main-seat card; true reads seatStates. An
        // out-of-range index gives false either way.
        if (!seatOnly) {
            try {
                return seats.get(index).getState() != 0;
            } catch (Exception e) {
                return false;
            }
        }
        try {
            return index < seatStates.size() && seatStates.get(index).intValue() != 0;
        } catch (Exception e) {
        }
        return false;
    }

    public void showRoomUi() {
        RoomScreen view = roomView;
        if (view != null && view.getActivity() != null && disconnected) {
            roomView.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomScreen current = roomView;
                    if (current != null) {
                        current.showLoading();
                    }
                }
            });
        }
        pushPasswordToServer(roomPassword);
    }

    @Override
    public void onChatMessage(String text, RoomUserInfo fromUser, RoomUserInfo toUser, int ext, JSONObject content) {
        if (listening) {
            handleChatMessage(text, fromUser, toUser, ext, content, false);
        }
    }

    public boolean isSeatState(int seatIndex, boolean seatOnly, int state) {
        if (!seatOnly) {
            try {
                return seats.get(seatIndex).getState() == state;
            } catch (Exception e) {
                return false;
            }
        }
        try {
            // For audience seats an index past the list counts as state 2.
            if (state == 2 && seatIndex >= seatStates.size()) {
                return true;
            }
            return seatIndex < seatStates.size() && seatStates.get(seatIndex).intValue() == state;
        } catch (Exception e) {
        }
        return false;
    }

    public void handleChatMessage(String stringArrayJson, RoomUserInfo fromUser, RoomUserInfo inRoomUser, int ext, JSONObject content, boolean isJSON) {
        CharSequence text = stringArrayJson;
        // Lines from blocked senders are dropped before any parsing.
        if (fromUser != null && BlacklistManager.getInstance().isBlocked(fromUser.getUserId())) {
            return;
        }
        if (stringArrayJson != null) {
            // Strips the left-to-right and right-to-left override marks and collapses repeated
            // line breaks, so a message cannot reverse or stretch the chat layout.
            stringArrayJson = stringArrayJson.replaceAll("\\u200E", "").replaceAll("\\u202E", "").replaceAll("(\r\n){2,}", "\r\n")
                    .replaceAll("\r{2,}", "\r").replaceAll("\n{2,}", "\n");
            text = stringArrayJson;
        }
        ListItemModel model = new ListItemModel(fromUser, inRoomUser, "", 0);
        List<UserMention> mentions = null;
        String messageTitle = "0";
        if (null != content) {
            try {
                messageTitle = content.optString(StringDecoder.decode("AgEAehcfEg==="), "0");
                // keyThird carries a number as its text and becomes a level notice; type "2" is an
                // emoji sent to the seat or the mic strategy and adds no chat line.
                if (StringKeys.keyThird.equals(messageTitle)) {
                    onLevelNotice(200, fromUser, UserBadgeUtils.toIntSafe(stringArrayJson));
                    return;
                }
                if ("2".equals(messageTitle)) {
                    FaceItem chatPayload = GsonUtils.fromJson(stringArrayJson, FaceItem.class);
                    if (fromUser != null && chatPayload != null && isRoomVisible()) {
                        int duration = content.optInt(StringDecoder.decode("DhETRwEBBQtdFgUR="));
                        if (seatSlots.indexOfKey(fromUser.getUserId()) >= 0) {
                            Message.obtain(mainHandler, 1265, fromUser.getUserId(), duration, chatPayload).sendToTarget();
                        } else {
                            micController.showEmoji(fromUser.getUserId(), chatPayload, duration);
                        }
                    }
                    return;
                }
                mentions = (List<UserMention>) GsonUtils.fromJsonType(content.optString(StringDecoder.decode("GgECXB0==")),
                        new TypeToken<List<UserMention>>() {
                        }.getType());
                if (null != mentions && !mentions.isEmpty()) {
                    model.setLevel(15);
                    model.payload = mentions;
                }
                // Type "3" swaps the placeholder for the sender's name and colors it; the index is
                // found before the replacement, so it marks where the name starts.
                if ("3".equals(messageTitle)) {
                    model.setLevel(31);
                    int index = stringArrayJson.indexOf(StringDecoder.decode("TDwubSUhNiNrQA==="));
                    String username = fromUser.getDisplayName();
                    SpannableStringBuilder sb = SpannableStringBuilder.valueOf(
                            stringArrayJson.replace(StringDecoder.decode("TDwubSUhNiNrQA==="), username));
                    sb.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("TEtXai1XQQ==="))), index,
                            index + username.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text = sb;
                } else if (StringKeys.keyFirst.equals(messageTitle) || StringKeys.keySecond.equals(messageTitle)) {
                    if (StringKeys.keySecond.equals(messageTitle)) {
                        model.setLevel(42);
                    } else {
                        model.setLevel(40);
                    }
                    String client = content.optString(StringDecoder.decode("Ch4CQwsBAw==="), null);
                    if (!TextUtils.isEmpty(client)) {
                        JSONObject cli = new JSONObject(client);
                        mentions = (List<UserMention>) GsonUtils.fromJsonType(cli.optString(StringDecoder.decode("GgECXB0==")),
                                new TypeToken<List<UserMention>>() {
                                }.getType());
                    }
                }
            } catch (Exception e) {
            }
        }
        // Lines from keyFirst and keySecond read their mentions from the nested client JSON; every
        // other line uses the mentions found above.
        model.label = buildMentionText(text, model.getLevel(), mentions);

        dispatchMessage(model, false, true);

        // Type "4" aimed at this device's user adds a follow hint, added now only when the cached
        // relation is neither "1" nor "2"; the fetch callback may hide it later.
        if ("4".equals(messageTitle) && inRoomUser != null && inRoomUser.getUserId() == UserSession.getUserId()) {
            final ListItemModel wrapper = new ListItemModel(fromUser, inRoomUser, Html.fromHtml(UserBadgeUtils.format(
                    ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_room_msg_accost_follow), fromUser.getDisplayName()),
                    Html.FROM_HTML_MODE_LEGACY), 17);
            FeedItem profile = ProfileCacheManager.getInstance().getOrFetch(fromUser.getUserId(),
                    new ProfileCacheManager.ProfileResultCallback() {
                        @Override
                        public void onResult(boolean isLocal, FeedItem profile, Object input) {
                            final boolean isFollowing = profile != null
                                    && ("1".equals(profile.levelText) || "2".equals(profile.levelText));
                            wrapper.setVisible(isFollowing);
                        }
                    }, "");
            if (profile == null || !"1".equals(profile.levelText) && !"2".equals(profile.levelText)) {
                sendMessage(wrapper, true);
            }
        }
    }

    @Override
    public void onMicApply(final RoomUserInfo user, final int micIndex, final int orderValue) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // Ignored for missing or non-positive users; mic indices are shown one-based, e.g.
                // index 2 appears as 3, and -1 gives the generic apply text.
                if (user == null || user.getUserId() <= 0) {
                    return;
                }
                RoomUserInfo selfInfo = getSelfUser();
                ListItemModel model;
                // Non-managers get a type-12 line with the name colored; managers get a type-10
                // line with just the apply text.
                if (null == selfInfo || !selfInfo.isManager()) {
                    SpannableStringBuilder applyMessage = SpannableStringBuilder.valueOf(user.getDisplayName());
                    int color = ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.color.mihaa_color_90dc86);
                    applyMessage.setSpan(new ForegroundColorSpan(color), 0, applyMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    applyMessage.append(StringDecoder.decode("Tw===")).append(micIndex != -1
                            ? UserBadgeUtils.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_apply_mic_num), Integer.valueOf(micIndex + 1))
                            : ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_apply_to_mic));
                    model = new ListItemModel(user, new RoomUserInfo(), applyMessage, 12);
                } else {
                    String applyMessage = micIndex != -1
                            ? UserBadgeUtils.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_apply_mic_num), Integer.valueOf(micIndex + 1))
                            : ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_apply_to_mic);
                    model = new ListItemModel(user, new RoomUserInfo(), applyMessage, 10);
                }
                sendMessage(model, true);
            }
        });
    }

    public void clearManagerIds() {
        managerIds.clear();
    }

    public CharSequence buildMentionText(CharSequence content, int type, List<UserMention> mentions) {
        // Null or empty text gives null.
        if (null == content) {
            return null;
        }
        try {
            if (UserBadgeUtils.isEmpty(content.toString())) {
                return null;
            }
            // Type 0 only turns emoji codes into images; other types with mentions also get a
            // clickable span on every "@name" match that opens the user's card.
            if (type == 0) {
                content = TextDrawables.withEmoji(SnsCapaAlbumExport.requireInstance(), content, 18);
            } else if (mentions != null && mentions.size() > 0) {
                SpannableStringBuilder sb = SpannableStringBuilder.valueOf(
                        TextDrawables.withEmoji(SnsCapaAlbumExport.requireInstance(), content, 18));
                String contentStr = sb.toString();
                for (final UserMention m : mentions) {
                    String v = UserBadgeUtils.format("@%s", m.mihaa_username);
                    int start = 0;
                    do {
                        int pos = contentStr.indexOf(v, start);
                        if (-1 == pos) {
                            break;
                        }
                        ClickableSpan span = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                SeatDialogController.getInstance().showUserCard(UserBadgeUtils.toIntSafe(m.mihaa_userId));
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(0xFF90dc86);
                            }
                        };
                        // The search resumes after each match, so every occurrence of the same
                        // name is marked.
                        start = pos + v.length();
                        sb.setSpan(span, pos, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } while (true);
                }
                content = sb;
            }
        } catch (Exception ex) {
        }
        return content;
    }

    @Override
    public void onSpeakPermission(int permission, JSONObject content) {
        // Value 2 clears the buffered and shown chat without changing the permission; other values
        // are stored. The speak UI refreshes in both cases.
        if (permission == 2) {
            messageQueue.clear();
            sendEmptyDelayed2(1285);
        } else {
            this.speakPermission = permission;
        }
        sendEmptyDelayed2(1288);
    }

    public void setRoomSubscribed(boolean subscribe) {
        // true asks for the room info and false for the room status, both for the current room.
        if (subscribe) {
            RoomApi.getInstance().requestRoomInfo(roomInfo.getRoomId());
        } else {
            RoomApi.getInstance().requestRoomStatus(roomInfo.getRoomId());
        }
    }

    @Override
    public void onNotice(JSONObject plainText) {
        // Ignored while restricted or with no view; otherwise the notice UI is refreshed from
        // notice.
        if (SnsCapaAlbumExport.Companion.isRestricted()) {
            return;
        }
        if (roomView == null) {
            return;
        }
        plainText.optInt(StringDecoder.decode("HRsD="), 0);
        plainText.optString(StringDecoder.decode("CxcUTQ==="), "");
        plainText.optInt(StringDecoder.decode("HAYGWhsc="), 0);
        sendEmptyDelayed2(1294);
    }

    public void closeRoom(String from) {
        // With a view the screen is destroyed; without one the room is left right here.
        LiveRoomFragment view = roomView;
        if (view != null) {
            view.destroy();
        } else {
            EventTracker.INSTANCE.reportEvent(LogTags.ROOM, StringDecoder.decode("HwACXg8dEiJLAh8ANB4AH1oTU1ERHEEOVA===") + from);
            leaveRoom(StringDecoder.decode("HwACXg8dEiJLAh8ANB4AHw==="));
        }
    }

    @Override
    public void onTokenRenewed(final String token) {
        // Empty tokens are ignored.
        if (!UserBadgeUtils.isEmpty(token)) {
            VoiceEngine.getInstance().renewToken(token);
        }
    }

    @Override
    public void onLevelNotice(int type, final RoomUserInfo userInfo, final int value) {
        try {
            if (type == 200) {
                // Type 200 adds a type-37 number line whose width is 47/62 of the screen, e.g. 818
                // px on a 1080 px screen; type 30001 opens the recharge dialog.
                int width = DimensionUtils.screenWidth;
                sendMessage(new ListItemModel(userInfo, new RoomUserInfo(),
                        UserBadgeUtils.buildNumberSpannable(value, 2, 100000L, width * 47 / 62, width), 37), true);
            } else if (type == 30001) {
                Message.obtain(mainHandler, 1280).sendToTarget();
            }
        } catch (Exception e) {
            Logger2.error(LOG_TAG, e);
        }
    }

    public void removeWorkerItem(Object event) {
        // Code 3 on the work thread: releases an audio claim made with addWorkerItem.
        Message.obtain(workHandler, 3, event).sendToTarget();
    }

    @Override
    public void onLuckyBag(JSONObject dr) {
        int left = dr.optInt(StringDecoder.decode("DRMAYBsC="));
        Position bag = luckyBag;
        // A bag is created only when the count is positive; an existing bag keeps being updated,
        // even to 0.
        if (left > 0 && bag == null) {
            bag = new Position();
        }
        if (bag != null) {
            bag.bagId = dr.optInt(StringDecoder.decode("DRsD="));
            bag.blessCount = dr.optInt(StringDecoder.decode("HwAOVAs7Dh5L="));
            long surplusTime = dr.optInt(StringDecoder.decode("HAcVXgIaBA==="), 0) * 1000L;
            // endTime is on the elapsedRealtime clock: seconds left times 1000 plus now.
            bag.endTime = SystemClock.elapsedRealtime() + surplusTime;
            bag.count = left;
            bag.type = dr.optInt(StringDecoder.decode("HAcFehcfEg==="));
        }
        luckyBag = bag;
        sendEmptyDelayed2(1283);
    }

    public LiveInteractiveChatLayoutChangeInfo getRedEnvelopeState() {
        return redEnvelope;
    }

    public void loadManagerIds() {
        // Loads only when the list is empty and a user is logged in; a success replaces the list,
        // and a failure leaves it empty until the next join.
        if (managerIds.isEmpty() && !TextUtils.isEmpty(UserSession.getToken()) && UserSession.getUserId() > 0) {
            NetworkClient.fetch(RequestContext.create(), new RequestCallback() {
                @Override
                public void onFailure(int err, String msg, int key, Object customValue) {
                }

                public void applyResult(int state, ApiResponse2<VASCommonStoreGetMoreListReply<String>> response, int key, Object customValue) {
                    if (response != null) {
                        Object data = response.data;
                        if (data != null && ((VASCommonStoreGetMoreListReply) data).list != null) {
                            managerIds.clear();
                            managerIds.addAll(response.data.list);
                        }
                    }
                }

                @Override
                public void onSuccess(int state, Object response, int key, Object customValue) {
                    applyResult(state, (ApiResponse2) response, key, customValue);
                }
            });
        }
    }

    @Override
    public void onJoinFailed(int code, int vhRes, String message) {
        // A 408 code shows the time-out text; handleJoinError then treats 408 as a lost connection
        // and retries.
        String msg = vhRes == 408 ? ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_join_room_time_out) : message;

        Message message1 = Message.obtain(mainHandler, 1239);
        message1.obj = msg;
        message1.arg1 = code;
        message1.arg2 = vhRes;
        disconnected = true;
        if (attached) {
            mainHandler.sendMessage(message1);
        } else {
            pendingMessages.clear();
            pendingMessages.add(message1);
        }
    }

    public List<RoomUserInfo> getVisitors() {
        return visitors;
    }

    public void switchMicStrategy(int mode) {
        // Mode 3 is not used while restricted and falls back to 0.
        if (mode == 3 && SnsCapaAlbumExport.Companion.isRestricted()) {
            mode = 0;
        }

        // The strategy is replaced only when the mode changes and the old and new modes are not
        // both in the same family; mode 9 gets ImageMessageView and every other mode
        // GamePkPresenter.
        if (micController.getMode() != mode
                && (!MessageTypes.isSameFamily(mode) || !MessageTypes.isSameFamily(micController.getMode()))) {
            micController.destroy();

            if (mode == 9) {
                micController = new ImageMessageView();
            } else {
                micController = new GamePkPresenter();
            }
        }
    }

    @Override
    public void onRoleChanged(final int userId, final RoomUserInfo userInfo, final int originType, final int type) {
        // Type 200 announces a new admin, 10 from 200 a removed admin, 10 from 1 a lifted block;
        // type 1 and other cases leave the text empty, so no line is sent.
        ListItemModel msg = new ListItemModel(null, null, "", 7);
        if (type == 200) {
            msg.setLabel(UserBadgeUtils.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_set_admin_success),
                    userInfo.getDisplayName()));
        } else if (type == 1) {
            msg.setLabel("");
        } else if (originType == 200 && type == 10) {
            msg.setLabel(UserBadgeUtils.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_cancel_admin_success2),
                    userInfo.getDisplayName()));
        } else if (originType == 1 && type == 10) {
            msg.setLabel(UserBadgeUtils.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_cancel_room_black_success),
                    userInfo.getDisplayName()));
        }
        if (null != msg.label && !UserBadgeUtils.isEmpty(msg.label.toString())) {
            sendMessage(msg, true);
        }

        if (userInfo.getUserId() == UserSession.getUserId()) {
            micController.onRoleChanged(type);
        }

        // Only a seated user's card gets the new role and a seat redraw; this device's user also
        // gets the change on the mic strategy and, with a view attached, the 1255 message.
        Card seatItem = seatSlots.get(userInfo.getUserId());
        if (seatItem != null && seatItem.getUserId() > 0) {
            seatItem.setRole(type);
            sendEmptyDelayed2(1237);
        }

        if (attached && userInfo.getUserId() == UserSession.getUserId()) {
            Message message = Message.obtain(mainHandler, 1255);
            message.obj = userInfo;
            message.arg1 = type;
            message.sendToTarget();
        }
    }

    public int getBackgroundRes() {
        int ret;
        // Room id 520 has its own background; otherwise mode 9 picks the host-mode background.
        if (getRoomId() == 520) {
            ret = org.nown.ciefq.R.drawable.mihaa_room_bg_church;
        } else if (micController.getMode() != 9) {
            ret = org.nown.ciefq.R.drawable.mihaa_room_background;
        } else {
            ret = org.nown.ciefq.R.drawable.mihaa_kroom_bg_host_mode;
        }
        return ret;
    }

    public void detachViewInternal() {
        // Clears every queued main-handler message; pendingMessages is kept for the next view.
        roomView = null;
        attached = false;
        micController.detach();
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onReward(JSONObject eventType) {
        if (SnsCapaAlbumExport.Companion.isRestricted()) {
            return;
        }
        // The object is reused between events, with 1.24 as the default scale.
        RoomInfo2 info = rewardInfo;
        if (info == null) {
            info = new RoomInfo2();
        }
        info.setCount(eventType.optInt(StringDecoder.decode("HAYGWhsc="), 0));
        info.text = eventType.optString(StringDecoder.decode("BQcKXjsdGw==="), "");
        info.localScale = (float) eventType.optDouble(StringDecoder.decode("HRMTRwE=="), 1.24);
        rewardInfo = info;
        sendEmptyDelayed(1284, 500);
    }

    public RoomState2 getCountdownState() {
        return countdown;
    }

    public void updateAudioState(RoomUserInfo currentUser) {
        // Does nothing until the channel is joined.
        if (channelJoined.get()) {
            if (isStreamingLocked()) {
                return;
            }

            // No seat means the audience role with the local mic muted and playback stopped; a
            // seated user gets role 1, muted when forbidden or without a profile, and otherwise
            // muted exactly when micOpen is 1.
            if (currentUser == null) {
                VoiceEngine.getInstance().setRole(2);
                VoiceEngine.getInstance().muteLocal(true);
                if (PlaybackManager.getInstance().isPlaying()) {
                    PlaybackManager.getInstance().stop();
                    VoiceEngine.getInstance().stopMixing();
                }
            } else {
                VoiceEngine.getInstance().setRole(1);
                RoomUserInfo.Profile profile = currentUser.getProfile();
                if (profile != null) {
                    if (profile.forbidden == 1) {
                        VoiceEngine.getInstance().muteLocal(true);
                        if (PlaybackManager.getInstance().isPlaying()) {
                            PlaybackManager.getInstance().stop();
                            VoiceEngine.getInstance().stopMixing();
                        }
                    } else {
                        VoiceEngine.getInstance().muteLocal(profile.getMicOpen() == 1);
                    }
                } else {
                    VoiceEngine.getInstance().muteLocal(true);
                }
            }
        }
    }

    @Override
    public void onUserLeave(final int userId) {
        // Clears the mic queue's current user, drops any pending gift hint and forgets the
        // speaker-report time of the user.
        if (userId == micQueue.getCurrentUserId()) {
            micQueue.clearCurrent();
        }
        if (null != giftedUserIds) {
            giftedUserIds.remove(userId);
        }
        kickTimes.delete(userId);
    }

    public MessageItem getMicController() {
        return micController;
    }

    public boolean isSwitchBlocked() {
        // Returns false, so openRoomActivity switches rooms without asking.
        return false;
    }

    @Override
    public void onSystemText(final String template) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                String text = template;
                if (text != null) {
                    text = text.replaceAll("\\u200E", "").replaceAll("\\u202E", "").replaceAll("\r\n{2,}", "\r\n")
                            .replaceAll("\r{2,}", "\r").replaceAll("\n{2,}", "\n");
                }
                ListItemModel model = new ListItemModel(null, null, text, 7);
                sendMessage(model, true);
            }
        });
    }

    /**
     * A positive id gives one user: from a main seat, then from visitors, then built from the
     * profile cache with mic index -1, so the list is never empty. Otherwise it gives visitors
     * followed by seated users, without removing duplicates. The result cannot be modified.
     */
    public List<RoomUserInfo> getSeatUsers(int userId) {
        List<RoomUserInfo> rs = new ArrayList<>();
        final List<RoomUserInfo> onlineUsers = visitors;
        final List<Card> seats = this.seats;
        if (userId > 0) {
            for (int i = 0; i < seatLimit; ++i) {
                try {
                    Card seatItem = seats.get(i);
                    if (seatItem != null) {
                        RoomUserInfo user = seatItem.getUser();
                        if (user != null && user.getUserId() == userId) {
                            rs.add(user);
                            break;
                        }
                    }
                } catch (Exception ex) {
                }
            }

            if (rs.isEmpty()) {
                for (RoomUserInfo u : new ArrayList<>(onlineUsers)) {
                    if (u != null && u.getUserId() == userId) {
                        rs.add(u);
                        break;
                    }
                }
            }

            if (rs.isEmpty()) {
                FeedItem profile = ProfileCacheManager.getInstance().getOrFetch(userId, null, null);
                RoomUserInfo user = new RoomUserInfo();
                user.setUserId(userId);
                if (profile != null) {
                    user.setName(profile.getNickname());
                    user.setAlias(user.getName());
                }
                RoomUserInfo.Profile item = new RoomUserInfo.Profile();
                item.setMicIndex(-1);
                if (profile != null) {
                    item.setAvatar(profile.getAvatar());
                }
                user.setProfile(item);
                rs.add(user);
            }
        } else {
            for (RoomUserInfo u : new ArrayList<>(onlineUsers)) {
                if (u != null) {
                    rs.add(u);
                }
            }
            for (int i = 0; i < seatLimit; ++i) {
                try {
                    Card seatItem = seats.get(i);
                    if (seatItem != null) {
                        RoomUserInfo seatUser = seatItem.getUser();
                        if (seatUser != null) {
                            rs.add(seatUser);
                        }
                    }
                } catch (Exception ex) {
                }
            }
        }

        return Collections.unmodifiableList(rs);
    }

    public void sendEmptyDelayed2(int what) {
        // A zero delay, with the same de-duplication as sendEmptyDelayed.
        sendEmptyDelayed(what, 0);
    }

    @Override
    public void onAudienceUpdated(final List<RoomUserInfo> users, int page, int count) {
        pageNo = page;
        pageCount = count;
        audienceUsers.clear();
        if (users != null) {
            // The page is copied before adding, so later changes to the caller's list do not
            // affect it.
            audienceUsers.addAll(new ArrayList<>(users));
        }

        if (isRoomVisible()) {
            sendEmptyDelayed(1251, 500);
        }
    }

    public void sendEmptyDelayed(int what, int delayMs) {
        Handler handler = mainHandler;
        // Only one message per code is queued at a time, and nothing is queued while detached.
        if (!handler.hasMessages(what) && attached) {
            handler.sendEmptyMessageDelayed(what, delayMs);
        }
    }

    @Override
    public void onGameState(JSONObject dr) {
        if (SnsCapaAlbumExport.Companion.isRestricted()) {
            return;
        }
        dr.optInt(StringDecoder.decode("HRsD="), 0);
        GameStateInfo item = rankState;
        // Fills the shared game-state object, then refreshes the game UI half a second later.
        item.gameType = dr.optInt(StringDecoder.decode("CBMKSzoWBws=="), 0);
        item.state = dr.optInt(StringDecoder.decode("HAYGWhsc="), 0);
        item.text = dr.optString(StringDecoder.decode("Hx4GVwsdBA==="), "");

        sendEmptyDelayed(1293, 500);
    }

    /** Opens the room's game list (as the seat view's game button does); from names where it was asked for. */
    public void startGame(String from) {
        LiveRoomFragment view = roomView;
        androidx.fragment.app.FragmentActivity activity = view != null ? view.getActivity() : null;
        if (activity != null) {
            GameDialogFragment.Companion.show(activity.getSupportFragmentManager());
        }
    }

    /** The room's top notice (MusicRoomFragment's notice guide shows only while it is enabled). */
    public NoticeInfo getTopNoticeConfig() {
        return notice;
    }

    /** The user of the id: from a seat, the visitors or the profile cache (getSeatUsers), null if none. */
    public RoomUserInfo getUser(int userId) {
        // For ids of 0 or less getSeatUsers lists every user, so this returns the first visitor,
        // or the first seated user when there are no visitors.
        List<RoomUserInfo> users = getSeatUsers(userId);
        return users.isEmpty() ? null : users.get(0);
    }

    /**
     * The gift panel's receivers for a user id (SeatDialogController.showGiftPopup; its callers pass a user id, or 0):
     * getSeatUsers under another name.
     */
    public List<RoomUserInfo> getSeatInfo(int userId) {
        return getSeatUsers(userId);
    }

    /**
     * The room's gift panel data (SeatDialogController's gift popup opens only with it). No room message carries a
     * gift list, so its items stay null: the popup keeps the tabs it loads itself.
     */
    private final GiftPanelData giftPanelData = new GiftPanelData();

    public GiftPanelData getGiftPanelData() {
        return giftPanelData;
    }

    /** The users on the host (boss) seat, which the seat view shows apart from its seat grid. */
    public List<RoomUserInfo> getAnchorMics() {
        // Scans the whole seat list, not just seatLimit, so seats beyond the limit are included
        // when they qualify.
        List<RoomUserInfo> anchors = new ArrayList<>();
        for (int i = 0; i < seats.size(); i++) {
            Card card = seats.get(i);
            if (RoomUserInfo.showsBossSeat(i) && card != null && card.getUser() != null) {
                anchors.add(card.getUser());
            }
        }
        return anchors;
    }

    /** Whether the room's timed game may show (the same check as the game messages). */
    public boolean isGameEnabled() {
        return !SnsCapaAlbumExport.Companion.isRestricted();
    }

    /** The room's timed game: its phase (2 = running) and end time on the elapsedRealtime clock. */
    public TimedEventState gameInfo() {
        return timedEvent;
    }

    public HashSet<Integer> getMaskedUsers() {
        return maskedUsers;
    }

    public TimedMedalState getRankItem(int userId) {
        try {
            // Returns null when the user has no medal.
            return rankItems.get(userId);
        } catch (Exception ex) {
            return null;
        }
    }

    public void postMessageDelayed(Message msg, int delayMs) {
        if (msg != null) {
            Handler handler = mainHandler;
            // Like sendEmptyDelayed: a message whose code is already queued, or sent while
            // detached, is not sent.
            if (!handler.hasMessages(msg.what) && attached) {
                handler.sendMessageDelayed(msg, delayMs);
            }
        }
    }

    @Override
    public void onCountdown(int iCount, JSONObject dr) {
        // A null event is ignored; the duration defaults to 0 seconds and endTime is set on the
        // elapsedRealtime clock.
        if (dr != null) {
            int countdownType = dr.optInt(StringDecoder.decode("CxsUXgIODg==="), 0);
            countdown.mode = countdownType;
            countdown.direction = dr.optInt(StringDecoder.decode("CxsUTwwDEgo=="), 1);
            countdown.fanMode = dr.optInt(StringDecoder.decode("HAYGWhsc="), 0);
            countdown.defaultValue = dr.optInt(StringDecoder.decode("CRMJXS0BAw==="), 0);
            countdown.ratio = dr.optInt(StringDecoder.decode("CB0GQiAaGg==="), 20);
            countdown.threshold = dr.optInt(StringDecoder.decode("DBMLQjoGGgtdIi0EHw==="), 1);
            countdown.peakSeconds = dr.optInt(StringDecoder.decode("ABwESy0OGwJ6CgQA="), 1800);
            long duration = dr.optInt(StringDecoder.decode("HAcVXgIaBA==="), 0) * 1000L;
            countdown.endTime = SystemClock.elapsedRealtime() + duration;
            if (attached) {
                sendEmptyDelayed(1274, 500);
            }
            workHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The host is told once, for a countdown of mode 1 and direction 0; the
                        // notified flag stops repeats until the state is reset.
                        if (countdown.mode == 1 && countdown.direction == 0
                                && !countdown.notified
                                && getSelfUser().isHost()) {
                            countdown.notified = true;
                            ListItemModel notifyModel = new ListItemModel(new RoomUserInfo(), new RoomUserInfo(),
                                    ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_notify_fans_to_room_more_popular), 30);
                            sendMessage(notifyModel, true);
                        }
                    } catch (Exception ex) {
                    }
                }
            });
        }
    }

    public List<Card> getSeats() {
        // The live list, not a copy.
        return seats;
    }

    public synchronized void flushPendingMessages() {
        try {
            // Each message goes to the handler it was obtained for.
            for (Message msg : pendingMessages) {
                msg.sendToTarget();
            }
            pendingMessages.clear();
        } catch (Exception ex) {
        }
    }

    private RoomController() {
        // The work thread starts here and runs as long as the process, since the controller is a
        // single instance.
        HandlerThread thread = new HandlerThread(StringDecoder.decode("AgEAcRoHBQtPBw==="));
        thread.start();
        workHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                Object obj = message.obj;
                int what = message.what;
                RoomController controller = RoomController.this;
                // Code 1 resyncs the mute state and the voice channel, but only while joined.
                if (what == 1) {
                    if (!controller.disconnected) {
                        controller.setMuteState(controller.muted);
                        controller.scheduleSync();
                    }
                } else if (what == 2) {
                    // Another component takes the audio: leave the channel until it is released
                    if (obj != null && !controller.pendingRequests.contains(obj) && !controller.disconnected) {
                        // Only the first claim remembers the mute state; each claim cancels a
                        // pending resync, stops streaming and mutes.
                        controller.pendingRequests.add(obj);
                        controller.workHandler.removeMessages(1);
                        if (controller.pendingRequests.size() == 1) {
                            controller.wasMuted = controller.muted;
                        }
                        controller.stopStreaming();
                        controller.setMuteState(true);
                    }
                } else if (what == 3) {
                    // When the last claim is released and no resync is pending, the saved mute
                    // state is restored if a claim was actually removed, and a resync is queued
                    // for a second later. For example, claims A and B: releasing A does nothing,
                    // releasing B restores the mute and resyncs.
                    boolean removed = obj != null ? controller.pendingRequests.remove(obj) : false;
                    if (controller.pendingRequests.isEmpty() && !controller.workHandler.hasMessages(1)) {
                        if (removed) {
                            controller.muted = controller.wasMuted;
                            controller.wasMuted = false;
                        }
                        controller.workHandler.sendEmptyMessageDelayed(1, 1000L);
                    }
                } else if (what == 4) {
                    if (controller.isRoomVisible()) {
                        controller.sendEmptyDelayed2(1237);
                        controller.micController.onAudienceChanged();
                    }
                } else if (what == 5) {
                    // Code 5 sends a delayed gift hint only if the user is still in giftedUserIds,
                    // removing them so it is not sent twice.
                    if (obj != null && obj instanceof ListItemModel) {
                        ListItemModel model = (ListItemModel) obj;
                        RoomUserInfo user = model.getStart();
                        HashSet<Integer> ids = controller.giftedUserIds;
                        if (user != null && ids != null && ids.contains(user.getUserId())) {
                            ids.remove(user.getUserId());
                            controller.sendMessage(model, true);
                            CallbackDispatcher.addDecodedParam("ifrYytbUntK9huPUgOfflfOGiOfA=",
                                    new Analytics.Builder(StringDecoder.decode("DgIXcQ0HFhpsDAgXAi4LGxReAg4O=")),
                                    StringDecoder.decode("HAsUWgsCGQFaCgoAOQUWAgI=="));
                        }
                    }
                } else if (what == 7) {
                    controller.listening = true;
                }
            }
        };
        // Warms up login state only for a logged-in user.
        if (!TextUtils.isEmpty(UserSession.getToken()) && UserSession.getUserId() > 0) {
            LoginWarmup.prepare();
        }
    }

    public float scratchValue() {
        return 1.0F;
    }

    public float scratchRatio(int value) {
        return 1.0F;
    }

    @Override
    public void onCountChanged(int arg1, int arg2) {
        // arg1 and arg2 go to the view's onCountChanged on the main thread.
        Message.obtain(mainHandler, 1272, arg1, arg2).sendToTarget();
    }

    /** A chat session of the room: reload(anchor, roomId) loads the room's chat again from the anchor (null: the start). */
    public interface ChatSession {
        void reload(Object anchor, int roomId);
    }

    /**
     * Holder class: INSTANCE is created when getInstance first touches it, and class loading makes
     * that happen once.
     */
    public static final class InstanceHolder {
        public static final RoomController INSTANCE = new RoomController();
        public transient int scratchInt;
        public transient float scratchFloat;

        public int scratchValue() {
            return 1;
        }

        public void scratchUpdate(float value) {
        }
    }
}
