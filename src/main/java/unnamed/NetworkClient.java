package unnamed;

/**
 * The callback-style API calls under the other name callers use; see {@link HttpClient}
 * (its calls, {@code HttpMethod}, {@code LoadCallback} and {@code NetworkCallback}).
 */
public final class NetworkClient extends HttpClient {
    private NetworkClient() {
    }

    /** A parsed-answer callback; see {@link RequestCallback}. */
    public interface ResponseCallback<T> extends RequestCallback<T> {
    }
}
