package unnamed;

import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The CP requests of the private chat: the daily check-in, the answer to a CP request or to a
 * disconnect (action 1 accepts, 3 ends), the state of a party message and the CP status of the
 * pair. Each answer goes to the caller's callback; a failed request hands on null.
 */
public final class CpRequestClient {

    /** The check-in: the callback gets the answer's code and, on success, the check-in record. */
    public void checkIn(Function2<Integer, Record, Unit> callback) {
        HttpClient.request(MapFactory.buildParams("cpCheckIn"), new RequestCallback<ApiResponse2<Record>>() {
            @Override
            public void onSuccess(int code, ApiResponse2<Record> body, int requestId, Object extra) {
                callback.invoke(code, body != null ? body.data : null);
            }

            @Override
            public void onFailure(int code, String message, int requestId, Object extra) {
                callback.invoke(code, null);
            }
        });
    }

    public void respondCp(int targetId, int action, Function1<ActionResponse, Unit> callback) {
        HashMap<String, Object> params = MapFactory.buildParams("cpRespond");
        params.put("targetId", targetId);
        params.put("type", action);
        request(params, ActionResponse.class, callback);
    }

    public void fetchMessageState(int id, Function1<PartyInfo, Unit> callback) {
        HashMap<String, Object> params = MapFactory.buildParams("partyState");
        params.put("id", id);
        request(params, PartyInfo.class, callback);
    }

    public void fetchCpStatus(Function1<CpStatusInfo, Unit> callback) {
        request(MapFactory.buildParams("cpStatus"), CpStatusInfo.class, callback);
    }

    /** The envelope's data is read as type: the answer is parsed here, as T is erased. */
    private static <T> void request(HashMap<String, Object> params, Class<T> type, Function1<T, Unit> callback) {
        HttpClient.request(params, new RequestCallback<ApiResponse2<T>>() {
            @Override
            public Object parseResponse(okhttp3.Response response) throws Throwable {
                return new Gson().fromJson(response.body().string(), TypeToken.getParameterized(ApiResponse2.class, type).getType());
            }

            @Override
            public void onSuccess(int code, ApiResponse2<T> body, int requestId, Object extra) {
                callback.invoke(body != null ? body.data : null);
            }

            @Override
            public void onFailure(int code, String message, int requestId, Object extra) {
                callback.invoke(null);
            }
        });
    }
}
