package unnamed;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Uploads the profile screen's avatar (a compressed image file) off the main thread. The result goes out
 * as TaskDispatcher event 104: success when the server took it, failed otherwise.
 */
public final class UploadAvatarTask implements Runnable {
    public static final int EVENT_UPLOADED = 104;

    private final File file;

    public UploadAvatarTask(File file) {
        this.file = file;
    }

    @Override
    public void run() {
        byte[] bytes;
        try (FileInputStream in = new FileInputStream(file)) {
            bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            dispatch(false);
            return;
        }
        HashMap<String, Object> params = MapFactory.buildParams("uploadAvatar");
        params.put("avatar", Base64.encodeToString(bytes, Base64.NO_WRAP));
        HttpClient.upload(params, new RequestCallback<ApiResponse2<Object>>() {
            @Override
            public void onSuccess(int code, ApiResponse2<Object> body, int requestId, Object extra) {
                dispatch(body != null && body.isSuccess());
            }

            @Override
            public void onFailure(int code, String message, int requestId, Object extra) {
                dispatch(false);
            }
        });
    }

    private static void dispatch(boolean success) {
        TaskDispatcher.Event event = new TaskDispatcher.Event(EVENT_UPLOADED);
        event.success = success;
        event.failed = !success;
        TaskDispatcher.getInstance().dispatch(event);
    }
}
