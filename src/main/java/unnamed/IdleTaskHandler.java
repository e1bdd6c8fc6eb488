/*
 * Idle handler that stays registered only while AlertSoundPlayer.isEnabled() returns true.
 */
package unnamed;

import android.os.MessageQueue;

public final class IdleTaskHandler implements MessageQueue.IdleHandler {
    @Override
    public final boolean queueIdle() {
        return AlertSoundPlayer.isEnabled();
    }
}
