package unnamed;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Uploads a new profile cover (the compressed picked image) and posts the outcome as event -625:
 * success when the server took it, else the failure. It runs off the main thread.
 */
public final class ImageUploadRequest implements Runnable {
    public final File file;

    public ImageUploadRequest(File file) {
        this.file = file;
    }

    @Override
    public void run() {
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
        } catch (IOException e) {
            post(false);
            return;
        }
        HashMap<String, Object> params = MapFactory.buildParams("uploadCover");
        params.put("image", Base64.encodeToString(bytes, Base64.NO_WRAP));
        HttpClient.upload(params, new RequestCallback<ApiResponse2<Object>>() {
            @Override
            public void onSuccess(int code, ApiResponse2<Object> body, int requestId, Object extra) {
                post(true);
            }

            @Override
            public void onFailure(int code, String message, int requestId, Object extra) {
                post(false);
            }
        });
    }

    private static void post(boolean success) {
        TaskDispatcher.Event event = new TaskDispatcher.Event(-625);
        event.success = success;
        TaskDispatcher.getInstance().post(event);
    }
}
