package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Subclassing captures MihaaMebershipTaskList as a generic type Gson can resolve.
 */
internal class ResponseTypeToken : TypeToken<MihaaMebershipTaskList>() {
}
