/*
 * Captures MembershipTaskList as a Gson TypeToken so a type adapter can be looked up.
 */
package unnamed

import com.google.gson.reflect.TypeToken

internal class TaskListTypeTokenAlt : TypeToken<MembershipTaskList>()
