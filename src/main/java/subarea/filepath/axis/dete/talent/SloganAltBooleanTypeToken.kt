/*
 * A Gson TypeToken that captures Boolean for adapter lookup.
 */
package subarea.filepath.axis.dete.talent

import com.google.gson.reflect.TypeToken

class SloganAltBooleanTypeToken : TypeToken<Boolean>()
