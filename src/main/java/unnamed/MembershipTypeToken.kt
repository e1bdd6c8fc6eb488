package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps MihaaMebershipTaskList as a type Gson can build an adapter for.
 */
internal class MembershipTypeToken : TypeToken<MihaaMebershipTaskList>() {
}
