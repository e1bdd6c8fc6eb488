/*
 * Wraps a Throwable as a failure value and offers two shared preset failures whose throwables
 * carry no stack trace.
 */
package unnamed;

public final class FailureHolder {
  public static final FailureHolder FINISH_FAILURE;
  public static final FailureHolder NULL_FAILURE_EXCEPTION;
  public final Throwable cause;

  static {

    FailureHolder failureHolder =
        new FailureHolder(
            new Throwable("Failure occurred while trying to finish a future.") {
              // Returning this skips capturing a stack trace, so the shared instance holds none
              // and costs little to create.
              @Override // java.lang.Throwable
              public final Throwable fillInStackTrace() {
                return this;
              }
            });

    FINISH_FAILURE = failureHolder;

    FailureHolder failureHolder2 =
        new FailureHolder(
            new Throwable("Failure.exception is unexpectedly null.") {
              @Override // java.lang.Throwable
              public final Throwable fillInStackTrace() {
                return this;
              }
            });

    NULL_FAILURE_EXCEPTION = failureHolder2;
  }

  public FailureHolder(Throwable e) {

    // getClass() throws NullPointerException for a null argument, so a holder never stores a null
    // cause.
    e.getClass();
    this.cause = e;
  }
}
