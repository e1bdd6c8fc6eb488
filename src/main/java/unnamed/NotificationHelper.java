package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;

/**
 * The notification of a private message that arrives while the app is in the background
 * (ImSessionManager). Its tap action is the JSON that ActivityRouter.openByJson reads: the chat
 * activity's class and, as its parameters, the sender's id. The notification itself is the push
 * notification of PushMessageHandler.
 */
public final class NotificationHelper {
    private NotificationHelper() {
    }

    /** The tap action that opens the chat with targetId. */
    public static String buildTag(int targetId) {
        JSONObject action = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, String.valueOf(targetId));
            action.put(StringDecoder.decode("DAYVQg==="), ValkyrieGeometricalChordSegmentActivity.class.getName());
            action.put(StringDecoder.decode("HwAIXg==="), params);
        } catch (JSONException ignored) {
        }
        return action.toString();
    }

    public static void show(String image, String title, String content, String action, String pushId, long sentTime) {
        PushMessageHandler.handleInBackground(image, title, content, action, pushId, sentTime);
    }
}
