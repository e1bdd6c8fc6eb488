package unnamed;

public final class ErrorReporter {
    /**
     * Cancels the channel, passing th along as the cause.
     */
    public static final void report(ReceiveChannel<?> receiveChannel, Throwable th) {
        ChannelCancellation.cancelConsumed(receiveChannel, th);
    }
}
