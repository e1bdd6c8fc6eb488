package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps MembershipTaskList as a type Gson can build an adapter for.
 */
internal class MembershipTypeToken : TypeToken<MembershipTaskList>() {
}
