package unnamed;

/**
 * The answer of an {@link HttpClient} call: {@code T} is the type the body is parsed into (for
 * example {@code ApiResponse2<X>}, or String for the raw body). Callers name the callback
 * methods differently; each name forwards to the next, so a caller overrides the one it uses.
 */
public interface RequestCallback<T> {
    /**
     * A callback may parse the answer itself by overriding one of these hooks (the response holds
     * the body text); the client calls the one it overrides and hands its value to the success
     * method. Each default is the client's own parsing, into the type the overriding hook returns,
     * else the callback's T, so an override may call any of them through super.
     */
    default Object parseResponse(okhttp3.Response response) throws Throwable {
        return HttpClient.parseBody(this, response);
    }

    default Object readResponse(okhttp3.Response response) throws Throwable {
        return HttpClient.parseBody(this, response);
    }

    default Object parse(okhttp3.Response response) throws Throwable {
        return HttpClient.parseBody(this, response);
    }

    default Object handleBody(okhttp3.Response response) throws Throwable {
        return HttpClient.parseBody(this, response);
    }

    default void onSuccess(int code, T data, int requestId, Object extra) {
        onResponse(code, data, requestId, extra);
    }

    default void onResponse(int code, T data, int requestId, Object extra) {
        onResult(code, data, requestId, extra);
    }

    default void onResult(int code, T data, int requestId, Object extra) {
        handleResponse(code, data, requestId, extra);
    }

    default void handleResponse(int code, T data, int requestId, Object extra) {
        handleResult(code, data, requestId, extra);
    }

    default void handleResult(int code, T data, int requestId, Object extra) {
        onLoaded(code, data, requestId, extra);
    }

    default void onLoaded(int code, T data, int requestId, Object extra) {
        handleSuccess(code, data, requestId, extra);
    }

    default void handleSuccess(int code, T data, int requestId, Object extra) {
        onComplete(code, data, requestId, extra);
    }

    default void onComplete(int code, T data, int requestId, Object extra) {
    }

    default void onFailure(int code, String message, int requestId, Object extra) {
        onError(code, message, requestId, extra);
    }

    default void onError(int code, String message, int requestId, Object extra) {
        error(code, message, requestId, extra);
    }

    default void error(int code, String message, int requestId, Object extra) {
    }
}
