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

    // The keys of the messages that no listener of the first commit reads; the others are the listeners' own.
    public static final String SEATS = "seats", SEAT = "seat", LOCK = "lock", USER = "user", TRACE = "trace";
    public static final String RED = "red", BLUE = "blue", TEXT = "text";
    public static final String ROCKET_NUM = "rocketNum", ROCKET_TIME = "rocketTime", TIMEOUT = "timeout", EXTRA = "extra";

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
                        records(data.optJSONArray(RED)), records(data.optJSONArray(BLUE)), data.optString(TEXT, ""));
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
            default:
                return false;
        }
    }

    /** Each seat: its number, lock and user (the user's info as the join answer's). */
    private static List<Card> seats(JSONArray array) {
        List<Card> seats = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject one = array.optJSONObject(i);
            Card seat = new Card();
            seat.seatNo = one.optInt(SEAT);
            seat.lockState = one.optInt(LOCK);
            JSONObject user = one.optJSONObject(USER);
            if (user != null) {
                seat.user = GsonUtils.gson.fromJson(user.toString(), MihaaUserInfo.class).toRoomUserInfo();
                seat.state = 1;
            }
            seats.add(seat);
        }
        return seats;
    }

    private static List<StoredRecord> records(JSONArray array) {
        List<StoredRecord> records = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            records.add(GsonUtils.gson.fromJson(array.optJSONObject(i).toString(), StoredRecord.class));
        }
        return records;
    }
}
