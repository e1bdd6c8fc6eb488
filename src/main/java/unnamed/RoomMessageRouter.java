package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The room's message router (FixPopoverController.RoomMessageListener): a custom message of the
 * room's IM group names its kind in its description, under the key that the app's other custom
 * messages name their type under ({"GwsXSw===": kind}), and carries its JSON as its data. Each kind
 * goes to its EventDispatcher broadcast, the room's fans call state (RoomController.countdown),
 * the seat list (ImMessageListener through IndexedListFunction) or the room screen (a rocket).
 * The kind numbers are the project's own; the API stand-in sends its room messages by these.
 * A broadcast's JSONObject is the message's data (its listener reads its own keys); its users are
 * users as the join answer gives them (MihaaUserInfo), its gift, medals, ranks and lucky bag the
 * project's classes, parsed with the project's Gson.
 * A member's chat line comes as the sender's own custom message (SendTextRequest), which the
 * listener hands to the chat kind. Events that reach the room another way have
 * no kind: a member who leaves (the IM group's onMemberLeave: broadcastCode), the kicked user's own
 * room ending (its onMemberKicked), the room's info and settings (its group attributes:
 * broadcastMessage).
 */
public final class RoomMessageRouter {
    /** The seats after one was taken, locked or switched (IndexedListFunction's kind 0). */
    public static final int MIC_UPDATE = 0;
    /** The seats after one was left (IndexedListFunction's kind 1). */
    public static final int MIC_REMOVE = 1;
    /** How many users apply for a seat (the room bar's apply count). */
    public static final int MIC_APPLY = 2;
    /** The fans call: its countdown (onCountdown's keys), running or not and its count. */
    public static final int FANS_CALL = 3;
    /** The timed group PK: its state, seconds left, the two sides' gifts and its label. */
    public static final int GROUP_PK = 4;
    /** The turntable's entry (onReward's state and link). */
    public static final int TURNTABLE = 5;
    /** The Lucky 777 entry (onRouletteUpdate's state and link). */
    public static final int LUCKY_777 = 6;
    /** A launched rocket: its number, launch time and draw window. */
    public static final int ROCKET = 7;
    /** A seat action for a user (onSeatAction: USER, ACTION, SEAT). */
    public static final int SEAT_ACTION = 8;
    /** A system notice (onSystemNotice: the data). */
    public static final int SYSTEM_NOTICE = 9;
    /** A timed notice (onTimedNotice: the data). */
    public static final int TIMED_NOTICE = 10;
    /** A broadcast of the whole app (onBroadcast: the data and COUNT, the seats left until full). */
    public static final int BROADCAST = 11;
    /** A user kicked out of the room (onKicked: USER_ID and the data). */
    public static final int KICK = 12;
    /** A snatch notice (onSnatchNotice: TEXT). */
    public static final int SNATCH_NOTICE = 13;
    /** A banner (onBanner: URL, USER and TEXT). */
    public static final int BANNER = 14;
    /** A room game's state (onGameState: the data). */
    public static final int GAME_STATE = 15;
    /** The medals on the seats (onMedalsUpdated: MEDALS). */
    public static final int MEDALS = 16;
    /** A user applies for a seat (onMicApply: USER, SEAT and ORDER). */
    public static final int APPLY = 17;
    /** Two counts of the room changed (onCountChanged: COUNT and VALUE). */
    public static final int COUNTS = 18;
    /** A user's role changed (onRoleChanged: USER, FROM and TYPE). */
    public static final int ROLE = 19;
    /** A user in the room followed the owner (onFollow: the data). */
    public static final int FOLLOW = 20;
    /** A user came in (onUserEnter: USER). */
    public static final int ENTER = 21;
    /** The room's guide info (onGuideInfo: USERS and the data). */
    public static final int GUIDE_INFO = 22;
    /** The room's audience (onAudienceUpdated: USERS, PAGE and COUNT). */
    public static final int AUDIENCE = 23;
    /** A user blessed the lucky bag (onLuckyBagBless: USER and BAG). */
    public static final int LUCKY_BAG_BLESS = 24;
    /** A progress of the room (onProgress: VALUE and COUNT). */
    public static final int PROGRESS = 25;
    /** The rocket's progress (onRocketProgress: the data). */
    public static final int ROCKET_PROGRESS = 26;
    /** A firework (onFirework: the data). */
    public static final int FIREWORK = 27;
    /** A red envelope sent (onRedEnvelope: the data). */
    public static final int RED_ENVELOPE = 28;
    /** A room game's result (onGameResult: the data). */
    public static final int GAME_RESULT = 29;
    /** A collect (onCollect: the data). */
    public static final int COLLECT = 30;
    /** A notice of the room (onNotice: the data). */
    public static final int NOTICE = 31;
    /** A gift sent in the room (onGift: GIFT, USER the sender and TO the receiver). */
    public static final int GIFT = 32;
    /** A level notice (onLevelNotice: TYPE, USER and VALUE). */
    public static final int LEVEL_NOTICE = 33;
    /** The room's ranking on the seats, the charm count (onRankUpdate: RANKS, TYPE and TEXT). */
    public static final int RANKS = 34;
    /** A rebate (onRebate: the data). */
    public static final int REBATE = 35;
    /** The magic task's state (onMagicTaskState: STATE). */
    public static final int MAGIC_TASK = 36;
    /** A super rebate (onSuperRebate: the data). */
    public static final int SUPER_REBATE = 37;
    /** A lucky bag sent (onLuckyBag: the data). */
    public static final int LUCKY_BAG = 38;
    /** A timed event (onTimedEvent: the data). */
    public static final int TIMED_EVENT = 39;
    /** A chat line of a member (onChatMessage: TEXT, USER, TO, EXT and CONTENT). */
    public static final int CHAT = 40;
    /** A notice to the room's managers (onManagerNotice: TEXT). */
    public static final int MANAGER_NOTICE = 41;

    // The keys of the messages that no listener reads; the others are the listeners' own.
    public static final String SEATS = "seats", SEAT = "seat", LOCK = "lock", USER = "user", TRACE = "trace";
    public static final String RED = "red", BLUE = "blue", TEXT = "text";
    public static final String ROCKET_NUM = "rocketNum", ROCKET_TIME = "rocketTime", TIMEOUT = "timeout", EXTRA = "extra";
    public static final String TO = "to", USERS = "users", USER_ID = "userId", ACTION = "action", COUNT = "count", VALUE = "value";
    public static final String URL = "url", MEDALS_KEY = "medals", ORDER = "order", FROM = "from", TYPE = "type", PAGE = "page";
    public static final String BAG = "bag", GIFT_KEY = "gift", RANKS_KEY = "ranks", STATE = "state", EXT = "ext", CONTENT = "content";
    /** A seated user's mic (RoomUserInfo.MicInfo's banned and muteState). */
    public static final String MIC = "mic";

    public final ImMessageListener micListener = new ImMessageListener();

    /** The kind that a message's description names, or -1 (a chat message). */
    public static int kindOf(String description) {
        try {
            return new JSONObject(description).optInt(StringDecoder.decode("GwsXSw==="), -1);
        } catch (Exception e) {
            return -1;
        }
    }

    /** Hands a message of the given kind on (on the main thread); false for a kind that isn't the router's. */
    public boolean route(int kind, JSONObject data) throws Exception {
        EventDispatcher events = EventDispatcher.getInstance();
        switch (kind) {
            case MIC_UPDATE:
            case MIC_REMOVE:
                new IndexedListFunction(micListener, data.optInt(SEAT), data.optLong(TRACE), kind).invoke(seats(data.optJSONArray(SEATS)));
                return true;
            case MIC_APPLY:
                events.broadcastTimer(data.optInt(StringDecoder.decode("DRsJSQE=="), 0));
                return true;
            case FANS_CALL: {
                RoomState2 state = RoomController.getInstance().getCountdownState();
                state.kind = 1;
                state.enabled = 1;
                state.gathering = data.optInt(StringDecoder.decode("HAYGWhsc="), 0);
                state.count = data.optInt(StringDecoder.decode("DRsJSQE=="), 0);
                state.badgeCount = state.count;
                events.broadcastSlot(state.count, data);
                return true;
            }
            case GROUP_PK:
                events.notifyTableListeners(data.optInt(StringDecoder.decode("HAYGWhsc="), -1), data.optInt(StringDecoder.decode("GxsKSx0=="), 0),
                        list(data.optJSONArray(RED), StoredRecord.class), list(data.optJSONArray(BLUE), StoredRecord.class), data.optString(TEXT, ""));
                return true;
            case TURNTABLE:
                events.broadcastBalance(data);
                return true;
            case LUCKY_777:
                events.broadcastBetResult(data);
                return true;
            case ROCKET: {
                LiveRoomFragment room = RoomController.getInstance().roomView;
                if (room != null) {
                    room.onResult(new ResultState.ResultInfo("", data.optInt(ROCKET_NUM), data.optLong(ROCKET_TIME),
                            data.optLong(TIMEOUT), data.optLong(EXTRA)));
                }
                return true;
            }
            case SEAT_ACTION:
                events.broadcastAction(user(data, USER), data.optInt(ACTION), data.optInt(SEAT));
                return true;
            case SYSTEM_NOTICE:
                events.broadcastAlert(data);
                return true;
            case TIMED_NOTICE:
                events.broadcastConfig(data);
                return true;
            case BROADCAST:
                events.broadcastCount(data, data.optInt(COUNT));
                return true;
            case KICK:
                events.broadcastDetail(data.optInt(USER_ID), data);
                return true;
            case SNATCH_NOTICE:
                events.broadcastError(data.optString(TEXT));
                return true;
            case BANNER:
                events.broadcastEvent(data.optString(URL), user(data, USER), data.optString(TEXT));
                return true;
            case GAME_STATE:
                events.broadcastGameState(data);
                return true;
            case MEDALS:
                events.broadcastItemList(list(data.optJSONArray(MEDALS_KEY), TimedMedalState.class));
                return true;
            case APPLY:
                events.broadcastMove(user(data, USER), data.optInt(SEAT, -1), data.optInt(ORDER));
                return true;
            case COUNTS:
                events.broadcastPair(data.optInt(COUNT), data.optInt(VALUE));
                return true;
            case ROLE: {
                RoomUserInfo user = user(data, USER);
                events.broadcastPlayerAction(user.getUserId(), user, data.optInt(FROM), data.optInt(TYPE));
                return true;
            }
            case FOLLOW:
                events.broadcastPlayerData(data);
                return true;
            case ENTER:
                events.broadcastPlayerJoin(user(data, USER));
                return true;
            case GUIDE_INFO:
                events.broadcastPlayerList(users(data.optJSONArray(USERS)), data);
                return true;
            case AUDIENCE:
                events.broadcastPlayerRange(users(data.optJSONArray(USERS)), data.optInt(PAGE), data.optInt(COUNT));
                return true;
            case LUCKY_BAG_BLESS:
                events.broadcastPosition(user(data, USER), GsonUtils.gson.fromJson(String.valueOf(data.optJSONObject(BAG)), Position.class));
                return true;
            case PROGRESS:
                events.broadcastRange(data.optInt(VALUE), data.optInt(COUNT));
                return true;
            case ROCKET_PROGRESS:
                events.broadcastRank(data);
                return true;
            case FIREWORK:
                events.broadcastRecord(data);
                return true;
            case RED_ENVELOPE:
                events.broadcastReset(data);
                return true;
            case GAME_RESULT:
                events.broadcastResult(data);
                return true;
            case COLLECT:
                events.broadcastRoomInfo(data);
                return true;
            case NOTICE:
                events.broadcastRoomUpdate(data);
                return true;
            case GIFT:
                events.broadcastRoundResult(GsonUtils.gson.fromJson(String.valueOf(data.optJSONObject(GIFT_KEY)), ShowConfig.class),
                        user(data, USER), user(data, TO));
                return true;
            case LEVEL_NOTICE:
                events.broadcastSeatChange(data.optInt(TYPE), user(data, USER), data.optInt(VALUE));
                return true;
            case RANKS:
                events.broadcastSeats(list(data.optJSONArray(RANKS_KEY), ItemHolder.class), data.optInt(TYPE), data.optString(TEXT));
                return true;
            case REBATE:
                events.broadcastSettings(data);
                return true;
            case MAGIC_TASK:
                events.broadcastState(data.optInt(STATE));
                return true;
            case SUPER_REBATE:
                events.broadcastStatus(data);
                return true;
            case LUCKY_BAG:
                events.broadcastSummary(data);
                return true;
            case TIMED_EVENT:
                events.broadcastTableState(data);
                return true;
            case CHAT:
                events.broadcastTransfer(data.optString(TEXT), user(data, USER), user(data, TO), data.optInt(EXT), data.optJSONObject(CONTENT));
                return true;
            case MANAGER_NOTICE:
                events.broadcastWarning(data.optString(TEXT));
                return true;
            default:
                return false;
        }
    }

    /** The user under that key (as the join answer's user), or an empty user. */
    private static RoomUserInfo user(JSONObject data, String key) {
        JSONObject user = data.optJSONObject(key);
        return user == null ? new RoomUserInfo() : GsonUtils.gson.fromJson(user.toString(), MihaaUserInfo.class).toRoomUserInfo();
    }

    private static List<RoomUserInfo> users(JSONArray array) {
        List<RoomUserInfo> users = new ArrayList<>();
        for (MihaaUserInfo user : list(array, MihaaUserInfo.class)) users.add(user.toRoomUserInfo());
        return users;
    }

    private static <T> List<T> list(JSONArray array, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(GsonUtils.gson.fromJson(array.optJSONObject(i).toString(), type));
        }
        return list;
    }

    /** Each seat: its number, lock and user (the user's info as the join answer's, on that seat with the seat's mic). */
    private static List<Card> seats(JSONArray array) {
        List<Card> seats = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject one = array.optJSONObject(i);
            Card seat = new Card();
            seat.seatNo = one.optInt(SEAT);
            seat.lockState = one.optInt(LOCK);
            seat.state = seat.lockState; // a locked seat is no one's to take (RoomController.isSeatOccupied: the menu's unlock)
            JSONObject user = one.optJSONObject(USER);
            if (user != null) {
                seat.user = user(one, USER);
                seat.state = 1;
                JSONObject mic = one.optJSONObject(MIC);
                ImMessageListener.seat(seat.user, seat.seatNo, mic == null ? new RoomUserInfo.MicInfo() : GsonUtils.gson.fromJson(mic.toString(), RoomUserInfo.MicInfo.class));
                seat.micState = seat.user.micInfo.banned;
                seat.muteState = seat.user.micInfo.muteState;
            }
            seats.add(seat);
        }
        return seats;
    }

}
