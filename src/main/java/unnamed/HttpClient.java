package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback-style API calls. Every call goes through the app's one {@link ApiService} (see
 * {@link RetrofitHolder}): GET with the parameters as a query map or POST with them as a form map;
 * the method name travels inside the parameters. A call whose parameters hold files goes as a
 * multipart form instead (see newCall). Answers are delivered on the main thread.
 */
public class HttpClient {
    public enum HttpMethod { GET, POST }

    /** A callback that receives the raw answer: the HTTP code (-1 when the call failed) and the body text. */
    public interface LoadCallback {
        default void onLoaded(int code, Object data, int requestId, Object extra) {
            onResponse(code, data, requestId, extra);
        }

        /** The answer under the name most raw-answer callers override (RoomApi and its lock callback). */
        default void onResponse(int code, Object data, int requestId, Object extra) {
            onResult(code, data, requestId, extra);
        }

        default void onResult(int code, Object data, int requestId, Object extra) {
            handleResponse(code, data, requestId, extra);
        }

        default void handleResponse(int code, Object data, int requestId, Object extra) {
            handleResult(code, data == null ? "" : data.toString(), requestId, extra);
        }

        default void handleResult(int code, String json, int requestId, Object extra) {
            processResponse(code, json, requestId, extra);
        }

        /** onResult gets a successful answer's data (true for a save, a String for an upload's url), else null. */
        default void processResponse(int code, String json, int requestId, Object extra) {
            ApiResponse2<?> answer;
            try {
                answer = code == 200 ? new Gson().fromJson(json, ApiResponse2.class) : null;
            } catch (com.google.gson.JsonParseException e) {
                answer = null;
            }
            onResult(answer != null && answer.isSuccess() ? answer.data : null);
        }

        default void onResult(Object result) {
        }
    }

    /** The raw-answer callback under the other name callers use. */
    public interface NetworkCallback extends LoadCallback {
    }

    /** The key web pages sign their requests with (JsBridge); a setting, system property "ciefq.sign.key". */
    public static final String signKey = System.getProperty("ciefq.sign.key", "");

    /** A callback that parses the response itself (parse) and gets the value it returned in onSuccess. */
    /** The progress of a submitted form: started, bytes sent, then the answer. */
    public interface HttpCallback {
        default void onSubmitStart() {
        }

        default void onProgress(long sent, long total) {
        }

        default void onSubmitResponse(int code, Object data, int requestId, Object extra) {
        }
    }

    public interface ResponseCallback extends RequestCallback<Object> {
    }

    /** A lambda that takes the raw answer: the HTTP code (-1 when the call failed) and the body text. */
    @FunctionalInterface
    public interface TextCallback {
        void onText(int code, String body, int requestId, Object extra);
    }

    private static final List<String> SUCCESS_NAMES = Arrays.asList("onSuccess", "onResponse", "onResult",
            "handleResponse", "handleResult", "onLoaded", "handleSuccess", "onComplete");
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    HttpClient() {
    }

    public static void request(Map<String, ?> params, RequestCallback<?> callback) {
        call(HttpMethod.GET, params, callback);
    }

    /** As request(params, callback); extra comes back to the callback with the answer. */
    public static void request(Map<String, ?> params, RequestCallback<?> callback, Object extra) {
        call(HttpMethod.GET, params, callback, 0, extra);
    }

    public static void request(Map<String, ?> params, LoadCallback callback) {
        load(HttpMethod.GET, params, callback, 0, null);
    }

    public static void request(Map<String, ?> params, TextCallback callback) {
        fetch(HttpMethod.GET, params, (code, body) -> {
            if (callback != null) callback.onText(code, body, 0, null);
        });
    }

    public static void request(String url, Map<String, ?> params, LoadCallback callback) {
        load(HttpMethod.GET, params, callback, 0, null);
    }

    public static void request(String url, Map<String, ?> params, RequestCallback<?> callback) {
        call(HttpMethod.GET, params, callback);
    }

    public static void fetch(Map<String, ?> params, RequestCallback<?> callback) {
        call(HttpMethod.GET, params, callback);
    }

    public static void fetch(String url, Map<String, ?> params, RequestCallback<?> callback) {
        call(HttpMethod.GET, params, callback);
    }

    public static void upload(Map<String, ?> params, RequestCallback<?> callback) {
        call(HttpMethod.POST, params, callback);
    }

    public static void upload(String url, Map<String, ?> params, RequestCallback<?> callback) {
        call(HttpMethod.POST, params, callback);
    }

    /** As upload, with a value (the uploaded file) that the callback gets back as its extra. */
    public static void upload(Map<String, ?> params, RequestCallback<?> callback, Object extra) {
        call(HttpMethod.POST, params, callback, 0, extra);
    }

    /** host and path name the API host and method; both are the configured host and the method parameter. */
    public static void request(String host, String path, HttpMethod method, Map<String, ?> params,
                               LoadCallback callback, int requestId, Object extra) {
        load(method, params, callback, requestId, extra);
    }

    public static void request(String host, String path, HttpMethod method, Map<String, ?> params,
                               RequestCallback<?> callback, int requestId, Object extra) {
        call(method, params, callback, requestId, extra);
    }

    public static void enqueue(Map<String, ?> params, RequestCallback<?> callback) {
        call(HttpMethod.GET, params, callback);
    }

    public static void send(Map<String, ?> params, RequestCallback<?> callback) {
        call(HttpMethod.GET, params, callback);
    }

    public static void execute(Map<String, ?> params, LoadCallback callback) {
        request(params, callback);
    }

    public static void execute(Map<String, ?> params, RequestCallback<?> callback) {
        call(HttpMethod.GET, params, callback);
    }

    /** As request, with a request id that the callback gets back (a list's page or offset). */
    public static void load(Map<String, ?> params, int requestId, RequestCallback<?> callback) {
        call(HttpMethod.GET, params, callback, requestId);
    }

    public static void send(Map<String, ?> params, int requestId, RequestCallback<?> callback) {
        call(HttpMethod.GET, params, callback, requestId);
    }

    public static void get(String url, Map<String, ?> params, RequestCallback<?> callback) {
        call(HttpMethod.GET, params, callback);
    }

    public static void post(Map<String, ?> params, RequestCallback<?> callback) {
        call(HttpMethod.POST, params, callback);
    }

    public static void post(String url, Map<String, ?> params, RequestCallback<?> callback) {
        call(HttpMethod.POST, params, callback);
    }

    public static void put(String url, Map<String, ?> params, RequestCallback<?> callback) {
        call(HttpMethod.POST, params, callback);
    }

    public static void submit(String url, Map<String, ?> params, RequestCallback<?> callback) {
        call(HttpMethod.POST, params, callback);
    }

    public static void register(Map<String, ?> params, RequestCallback<?> callback) {
        call(HttpMethod.POST, params, callback);
    }

    public static void sendTo(String url, Map<String, ?> params, RequestCallback<?> callback) {
        call(HttpMethod.GET, params, callback);
    }

    public static void requestData(Map<String, ?> params, RequestCallback<?> callback) {
        call(HttpMethod.GET, params, callback);
    }

    /** A page request: the page (or start index) comes back to the callback as its request id. */
    public static void requestPage(Map<String, ?> params, int page, RequestCallback<?> callback) {
        call(HttpMethod.GET, params, callback, page);
    }

    public static void requestRankList(Map<String, ?> params, int startIndex, RequestCallback<?> callback) {
        call(HttpMethod.GET, params, callback, startIndex);
    }

    /**
     * A request whose values hold a File (or a list of Files) goes as a multipart form: each file a file part under
     * its key (its content type guessed from its name), every other value a text part; any other request as before.
     */
    private static Call<ResponseBody> newCall(HttpMethod method, Map<String, ?> params) {
        Map<String, Object> encoded = (Map) RequestUtils.encodeParams(params);
        ApiService service = RetrofitHolder.getService();
        for (Object value : encoded.values()) {
            if (holdsFiles(value)) return service.postParts(parts(encoded));
        }
        return method == HttpMethod.POST ? service.postForm(encoded) : service.queryInfo(encoded);
    }

    private static boolean holdsFiles(Object value) {
        return value instanceof File
                || value instanceof List && !((List<?>) value).isEmpty() && ((List<?>) value).get(0) instanceof File;
    }

    private static List<MultipartBody.Part> parts(Map<String, Object> encoded) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, Object> entry : encoded.entrySet()) {
            Object value = entry.getValue();
            for (Object one : value instanceof List && holdsFiles(value) ? (List<?>) value : Collections.singletonList(value)) {
                if (one instanceof File) {
                    File file = (File) one;
                    parts.add(MultipartBody.Part.createFormData(entry.getKey(), file.getName(),
                            RequestBody.create(file, MediaType.parse(contentType(file)))));
                } else {
                    parts.add(MultipartBody.Part.createFormData(entry.getKey(), String.valueOf(one)));
                }
            }
        }
        return parts;
    }

    private static String contentType(File file) {
        String guessed = URLConnection.guessContentTypeFromName(file.getName());
        return guessed != null ? guessed : "application/octet-stream";
    }

    private static void load(HttpMethod method, Map<String, ?> params, LoadCallback callback, int requestId, Object extra) {
        fetch(method, params, (code, body) -> {
            if (callback != null) callback.onLoaded(code, body, requestId, extra);
        });
    }

    private static void call(HttpMethod method, Map<String, ?> params, RequestCallback<?> callback) {
        call(method, params, callback, 0);
    }

    private static void call(HttpMethod method, Map<String, ?> params, RequestCallback<?> callback, int requestId) {
        call(method, params, callback, requestId, null);
    }

    private static void call(HttpMethod method, Map<String, ?> params, RequestCallback<?> callback, int requestId, Object extra) {
        fetch(method, params, (code, body) -> deliver(callback, code, body, requestId, extra));
    }

    private interface Answer {
        void accept(int code, String body);
    }

    private static okhttp3.Response rawAnswer(int code, String body) {
        return new okhttp3.Response.Builder()
                .request(new okhttp3.Request.Builder().url(RetrofitHolder.baseUrl()).build())
                .protocol(okhttp3.Protocol.HTTP_1_1)
                .code(code)
                .message("")
                .body(ResponseBody.create(body, okhttp3.MediaType.parse("application/json")))
                .build();
    }

    private static void fetch(HttpMethod method, Map<String, ?> params, Answer answer) {
        Call<ResponseBody> call;
        try {
            call = newCall(method, params);
        } catch (RuntimeException e) {
            MAIN.post(() -> answer.accept(-1, ""));
            return;
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                String text = "";
                try (ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody()) {
                    if (body != null) text = body.string();
                } catch (IOException e) {
                    text = "";
                }
                String result = text;
                MAIN.post(() -> answer.accept(response.code(), result));
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                MAIN.post(() -> answer.accept(-1, ""));
            }
        });
    }

    /** Parses the body into the callback's type and calls it; a non-zero envelope status is a failure. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliver(RequestCallback callback, int code, String body, int requestId, Object extra) {
        if (callback == null) return;
        if (code != 200) {
            callback.onFailure(code, body, requestId, extra);
            return;
        }
        Object data;
        Method hook = overriddenHook(callback);
        try {
            if (hook != null) {
                hook.setAccessible(true);
                data = hook.invoke(callback, rawAnswer(code, body));
            } else {
                data = parseAs(callback, body);
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            callback.onFailure(-1, e.getCause() == null ? null : e.getCause().getMessage(), requestId, extra);
            return;
        } catch (ReflectiveOperationException | RuntimeException e) {
            callback.onFailure(-1, e.getMessage(), requestId, extra);
            return;
        }
        if (data instanceof ApiResponse2 && !((ApiResponse2) data).isSuccess()) {
            ApiEnvelope status = ((ApiResponse2) data).status;
            callback.onFailure(status == null ? -1 : status.count, status == null ? null : status.name, requestId, extra);
            return;
        }
        Method typed = typedOverload(callback);
        if (typed != null && (data == null || typed.getParameterTypes()[1].isInstance(data))) {
            try {
                typed.setAccessible(true);
                typed.invoke(callback, code, data, requestId, extra);
            } catch (ReflectiveOperationException e) {
                callback.onFailure(-1, e.getMessage(), requestId, extra);
            }
            return;
        }
        callback.onSuccess(code, data, requestId, extra);
    }

    private static final List<String> PARSE_HOOKS = Arrays.asList("parseResponse", "readResponse", "parse", "handleBody");

    /** The first parse hook (in the order the client calls them) that the callback's class overrides. */
    private static Method overriddenHook(Object callback) {
        for (String name : PARSE_HOOKS) {
            for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.getName().equals(name) && !m.isBridge() && !m.isSynthetic() && m.getParameterCount() == 1
                            && m.getParameterTypes()[0] == okhttp3.Response.class) {
                        return m;
                    }
                }
            }
        }
        return null;
    }

    /** The client's own parsing of an answer, for the parse hooks' defaults (and super calls). */
    static Object parseBody(RequestCallback<?> callback, okhttp3.Response response) throws IOException {
        ResponseBody responseBody = response == null ? null : response.body();
        return parseAs(callback, responseBody == null ? "" : responseBody.string());
    }

    /** Parses the body into the overriding hook's return type, else the success overload's, else T. */
    private static Object parseAs(Object callback, String body) {
        Method hook = overriddenHook(callback);
        Type type = hook != null && hook.getReturnType() != Object.class ? hook.getGenericReturnType() : null;
        if (type == null) {
            Method typed = typedOverload(callback);
            type = typed != null ? typed.getGenericParameterTypes()[1] : declaredType(callback);
        }
        return type == String.class || type == Object.class ? body : GSON.fromJson(body, type);
    }

    /**
     * The T of RequestCallback<T> as the callback's class declares it; for a raw one, the parsed type of
     * its own (code, response, requestId, tag) method that its onSuccess hands the response to; else String.
     */
    private static Type declaredType(Object callback) {
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == RequestCallback.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof Class || arg instanceof ParameterizedType ? TypeToken.get(arg).getType() : String.class;
                }
            }
        }
        Method own = typedMethod(callback, false);
        return own != null ? own.getGenericParameterTypes()[1] : String.class;
    }

    /**
     * A raw callback (new RequestCallback() {...}) may declare its success method with the parsed
     * type in place of Object; that overload is the one the caller wrote, so it is the one called.
     */
    private static Method typedOverload(Object callback) {
        return typedMethod(callback, true);
    }

    /** The callback's own (code, parsed response, requestId, tag) method; with successOnly, one under a success name. */
    private static Method typedMethod(Object callback, boolean successOnly) {
        for (Method m : callback.getClass().getDeclaredMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if ((!successOnly || SUCCESS_NAMES.contains(m.getName()) || m.getName().endsWith("Result")) && p.length == 4 && p[0] == int.class && p[2] == int.class
                    && p[1] != Object.class && p[1] != String.class && !m.isBridge() && !m.isSynthetic()) {
                return m;
            }
        }
        return null;
    }
}
