package unnamed;

public final class CallbackHolder {
    public final wg1<? super Message2, el5> callback;

    public CallbackHolder(wg1<? super Message2, el5> callback) {
        this.callback = callback;
    }

    /**
     * Drops the wildcard. A callback accepting any supertype of Message2 also accepts a Message2.
     */
    public final wg1<Message2, el5> getCallback() {
        return (wg1<Message2, el5>) this.callback;
    }
}
