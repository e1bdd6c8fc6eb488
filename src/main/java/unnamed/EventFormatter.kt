package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Turns one tracked event into the line that EventTracker buffers: time, action, name and text.
 */
object EventFormatter {

    fun format(eventName: String, action: String, eventDescription: String): String {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        return "$time [$action] $eventName: $eventDescription"
    }
}
