package unnamed;

/** A parsed-answer callback under the other name callers use; see {@link RequestCallback}. */
public interface ResponseCallback<T> extends RequestCallback<T> {
}
