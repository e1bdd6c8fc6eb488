/*
 * Any-typed Gson token that parseBody uses to read its second matched envelope field.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class GiveAwayObjectTypeToken : TypeToken<Any>() {}
