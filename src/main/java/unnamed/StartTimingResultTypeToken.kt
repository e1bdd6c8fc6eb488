/*
 * Gson type token for Any, built the same way as MuteResultTypeToken.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StartTimingResultTypeToken : TypeToken<Any>()
