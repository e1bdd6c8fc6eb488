/*
 * Gson type token for CarData, used to get the adapter that parses the response's data field.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import com.google.gson.reflect.TypeToken
import unnamed.CarData

class MedalResponseTypeToken : TypeToken<CarData>()
