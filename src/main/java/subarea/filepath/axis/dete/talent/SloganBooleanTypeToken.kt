/*
 * Gson TypeToken for Boolean, used by SloganPostWorker to read the data field.
 */
package subarea.filepath.axis.dete.talent

import com.google.gson.reflect.TypeToken

class SloganBooleanTypeToken : TypeToken<Boolean>()
