/*
 * Holds one Throwable, fixed at construction, as the cause of a failure.
 */
package unnamed;

public final class FutureFailure {
	public final Throwable cause;

	static {
		new FutureFailure(new rs6("Failure occurred while trying to finish a future."));
	}

	public FutureFailure(Throwable theException) {
		boolean flag = mf7.d;
		this.cause = theException;
	}
}
