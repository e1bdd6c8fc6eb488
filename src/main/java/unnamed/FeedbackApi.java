package unnamed;

import java.util.HashMap;

/** Sends the user's feedback: its type and text. The callback hears the start and the raw answer. */
public final class FeedbackApi {
    private FeedbackApi() {
    }

    public enum FeedbackType {
        ACCOMPANY_ERROR, PAY_EXCEPTION, PRODUCT_SUGGEST, PROGRAM_ERROR, USED_DOUBT
    }

    public static void submit(FeedbackType type, String content, HttpClient.HttpCallback callback) {
        HashMap<String, Object> params = MapFactory.buildParams("feedback");
        params.put("type", type.ordinal() + 1);
        params.put("content", content);
        callback.onSubmitStart();
        HttpClient.request(params, new HttpClient.LoadCallback() {
            @Override
            public void onLoaded(int code, Object data, int requestId, Object extra) {
                callback.onSubmitResponse(code, data, requestId, extra);
            }
        });
    }
}
