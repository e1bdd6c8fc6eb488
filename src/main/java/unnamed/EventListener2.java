package unnamed;

/**
 * 回调
 */

@Keep2
public interface EventListener2 {

    /**
     * The only method, so a lambda can implement this listener.
     */
    void onEvent(Message2 message);
}
