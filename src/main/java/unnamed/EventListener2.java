package unnamed;

import androidx.annotation.Keep;

/**
 * 回调
 */

@Keep
public interface EventListener2 {

    /**
     * The only method, so a lambda can implement this listener.
     */
    void onEvent(Message2 message);
}
