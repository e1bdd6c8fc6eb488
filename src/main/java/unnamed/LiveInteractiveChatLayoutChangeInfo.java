package unnamed;

import org.json.JSONObject;

/**
 * The room's red envelope state, re-read from each red envelope event. A copy of it goes into the
 * chat line of the event, and the seat view's banner shows it as the red envelope entry.
 */
public final class LiveInteractiveChatLayoutChangeInfo implements Cloneable {
    public int status;
    public int type;
    public int id;

    public void parse(JSONObject json) {
        status = json.optInt(StringDecoder.decode("HAYGWhsc="), 0);
        type = json.optInt(StringDecoder.decode("GwsXSw==="), 0);
        id = json.optInt(StringDecoder.decode("BhY=="), 0);
    }

    /** The type under the name the room overlay's top notice reads. */
    public int getLayoutType() {
        return type;
    }

    /** The status under the name the room overlay's top notice reads. */
    public int getLayoutCode() {
        return status;
    }

    public void reset() {
        status = 0;
        type = 0;
        id = 0;
    }

    @Override
    public LiveInteractiveChatLayoutChangeInfo clone() {
        try {
            return (LiveInteractiveChatLayoutChangeInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
