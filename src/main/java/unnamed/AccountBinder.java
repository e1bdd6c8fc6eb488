package unnamed;

import android.app.Activity;

import java.util.HashMap;

/** Binds a phone or third-party account to the signed-in user; the listener hears whether the server took it. */
public final class AccountBinder {
    private static final AccountBinder INSTANCE = new AccountBinder();

    public interface BindListener {
        void onBindResult(boolean success);
    }

    public static AccountBinder getInstance() {
        return INSTANCE;
    }

    public void bind(Activity activity, int userId, String token, String regionCode, String txToken, String account, BindListener listener) {
        HashMap<String, Object> params = MapFactory.buildParams("bindAccount");
        params.put("uid", userId);
        params.put("token", token);
        params.put("regionCode", regionCode);
        params.put("txToken", txToken);
        params.put("account", account);
        HttpClient.request(params, new RequestCallback<ApiResponse2<Object>>() {
            @Override
            public void onSuccess(int code, ApiResponse2<Object> body, int requestId, Object extra) {
                if (activity == null || !activity.isFinishing()) listener.onBindResult(true);
            }

            @Override
            public void onFailure(int code, String message, int requestId, Object extra) {
                if (activity == null || !activity.isFinishing()) listener.onBindResult(false);
            }
        });
    }
}
