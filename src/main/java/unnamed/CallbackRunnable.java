/*
 * Captures a presenter and four values when built and, when run, passes them unchanged to the
 * presenter's dispatch method, so that call can be handed to anything that accepts a plain
 * Runnable.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final MessagePresenter target;
    public final String key;
    public final String tag;
    public final Object payload;
    public final long timestamp;

    public CallbackRunnable(MessagePresenter target, String key, String tag, Object payload, long timestamp) {
        this.target = target;
        this.key = key;
        this.tag = tag;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        MessagePresenter target = this.target;
        String key = this.key;
        String tag = this.tag;
        Object payload = this.payload;
        long timestamp = this.timestamp;
        target.dispatch(key, tag, payload, timestamp);
    }
}
