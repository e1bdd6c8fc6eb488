package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/**
 * The red dot of the custom center's notice button. The unread count is Compose state, so the dot
 * is drawn again when the count changes.
 */
class RedDotLiveStore {
    val notice = Notice()

    class Notice {
        var unreadCount by mutableIntStateOf(0)
    }
}
