/*
 * Gson type token for Any; reads the payload field below.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class MuteResultTypeToken : TypeToken<Any>()
