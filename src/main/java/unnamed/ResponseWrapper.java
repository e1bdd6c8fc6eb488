package unnamed;

/** An API answer envelope under the other name callers use; see {@link ApiResponse2}. */
public class ResponseWrapper<T> extends ApiResponse2<T> {
}
