package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The nickname checks of the profile screen, both answered by the server: checkNick tells whether the
 * nickname holds a sensitive word; confirmNick has the server take the nickname and answers it as saved.
 * Each answers (nickname, flag) on the main thread; a failed call answers nothing, so the screen stays.
 */
public final class TaShMsgUtils {
    private static final String KEY_NICKNAME = "nickname";

    private TaShMsgUtils() {
    }

    public static void checkNick(String nick, Function2<String, Boolean, Unit> callback) {
        HashMap<String, Object> params = MapFactory.buildParams("checkNickname");
        params.put(KEY_NICKNAME, nick);
        HttpClient.request(params, new RequestCallback<ApiResponse2<Map<String, Object>>>() {
            @Override
            public void onSuccess(int code, ApiResponse2<Map<String, Object>> body, int requestId, Object extra) {
                if (body == null || !body.isSuccess()) {
                    return;
                }
                Map<String, Object> data = body.data;
                callback.invoke(nick, data != null && Boolean.TRUE.equals(data.get("sensitive")));
            }
        });
    }

    public static void confirmNick(String nick, Function2<String, Boolean, Unit> callback) {
        HashMap<String, Object> params = MapFactory.buildParams("confirmNickname");
        params.put(KEY_NICKNAME, nick);
        HttpClient.request(params, new RequestCallback<ApiResponse2<Map<String, Object>>>() {
            @Override
            public void onSuccess(int code, ApiResponse2<Map<String, Object>> body, int requestId, Object extra) {
                if (body == null || !body.isSuccess()) {
                    return;
                }
                Object saved = body.data != null ? body.data.get(KEY_NICKNAME) : null;
                callback.invoke(saved instanceof String ? (String) saved : nick, Boolean.TRUE);
            }
        });
    }
}
