package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps MihaaMebershipTaskList as a resolvable type for the Gson payload adapter.
 */
internal class TaskListTypeTokenAlt : TypeToken<MihaaMebershipTaskList>() {
}
