package unnamed;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Style and link of a room notice line (message type 1): text colour, background (an image, the
 * shared drawable or a plain colour), and the link and activity type of an activity message.
 */
public final class RoomMsgData {
    public int textColor = 0xFFFFFFFF;
    public String imageUrl;
    public boolean useDrawable = true;
    public int backgroundColor;
    public String link;
    public String activityType;

    /**
     * Reads the fields of the same names from an activity message; missing ones keep their
     * defaults.
     */
    public static RoomMsgData parse(JSONObject json) {
        RoomMsgData data = new Gson().fromJson(json.toString(), RoomMsgData.class);
        return data != null ? data : new RoomMsgData();
    }
}
