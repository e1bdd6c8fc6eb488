/*
 * Gives Gson the MembershipTaskList type so it can look up an adapter.
 */
package unnamed

import com.google.gson.reflect.TypeToken

internal class TaskListTypeToken : TypeToken<MembershipTaskList>()
