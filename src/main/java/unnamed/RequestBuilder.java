package unnamed;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

/**
 * Request parameters of the moment list calls: each starts from the shared base block
 * (MapFactory.buildParams) and adds its values. The API method names are the builders' purposes.
 */
public final class RequestBuilder {
    private RequestBuilder() {
    }

    /** One page of moments, of the topic the topic page hands on (RecordListLoader's pageSize; 0 on the main tab: all). */
    public static HashMap<String, Object> build(int pageSize, int page) {
        HashMap<String, Object> params = MapFactory.buildParams("getMomentList");
        params.put("topicId", pageSize);
        params.put("page", page);
        return params;
    }

    /**
     * A room theme bought for the room (RoomThemeDialog): amount units, the token count, and a custom
     * image (base64 of the compressed file) when there is one.
     */
    public static HashMap<String, Object> build(int roomId, int roomType, int amount, File image, int token) {
        HashMap<String, Object> params = MapFactory.buildParams("buyRoomTheme");
        params.put("roomId", roomId);
        params.put("roomType", roomType);
        params.put("amount", amount);
        params.put("token", token);
        if (image != null) {
            try {
                params.put("image", Base64.encodeToString(Files.readAllBytes(image.toPath()), Base64.NO_WRAP));
            } catch (IOException ignored) {
            }
        }
        return params;
    }
}
