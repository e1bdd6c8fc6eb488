package unnamed;

import org.json.JSONObject;

/** One file of a user's listed media; its listeners read no field of it. */
public class MediaItem2 {
    public static MediaItem2 fromJson(JSONObject json) {
        return new MediaItem2();
    }
}
