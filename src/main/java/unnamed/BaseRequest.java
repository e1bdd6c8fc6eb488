/*
 * Abstract ByteBlob subtype whose constructor takes a RequestConfig but keeps nothing from it.
 */
package unnamed;

public abstract class BaseRequest extends ByteBlob {
	public BaseRequest(RequestConfig config) {
	}
}
