package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * MIME types that the app puts on its intents: any image, for picking from the gallery and for
 * sharing an image. The sign-up profile screen also reaches the profile save under this name:
 * saveUserInfo sends the nickname, gender and birthday, and each added Callback hears whether the
 * server took them.
 */
public final class MimeTypes {
    public static final String IMAGE_ALL = "image/*";
    public static final String IMAGE_TYPE = "image/*";

    /** The answer of a profile save: true when the server took it. */
    public interface Callback {
        void onPermissionResult(boolean isGranted);
    }

    private static final MimeTypes INSTANCE = new MimeTypes();

    private final List<Callback> listeners = new ArrayList<>();

    private MimeTypes() {
    }

    public static MimeTypes getInstance() {
        return INSTANCE;
    }

    public void addListener(Callback callback) {
        if (callback != null && !listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    public void removeListener(Callback callback) {
        listeners.remove(callback);
    }

    public void saveUserInfo(String nickname, int gender, String birthday) {
        HashMap<String, Object> params = MapFactory.buildParams("saveUserInfo");
        params.put("nickname", nickname);
        params.put("gender", gender);
        params.put("birthday", birthday);
        HttpClient.upload(params, new RequestCallback<ApiResponse2<Object>>() {
            @Override
            public void onSuccess(int code, ApiResponse2<Object> body, int requestId, Object extra) {
                notifySaved(body != null && body.isSuccess());
            }

            @Override
            public void onFailure(int code, String message, int requestId, Object extra) {
                notifySaved(false);
            }
        });
    }

    private void notifySaved(boolean saved) {
        for (Callback callback : new ArrayList<>(listeners)) {
            callback.onPermissionResult(saved);
        }
    }
}
