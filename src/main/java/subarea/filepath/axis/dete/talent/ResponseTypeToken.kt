/*
 * A Gson TypeToken subclass that captures ResponseData as its type.
 */
package subarea.filepath.axis.dete.talent

import com.google.gson.reflect.TypeToken
import unnamed.ResponseData

class ResponseTypeToken : TypeToken<ResponseData>()
