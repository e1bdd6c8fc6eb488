package subarea.filepath.axis.dete.talent.subscriptions

import com.google.gson.reflect.TypeToken
import unnamed.CarData

/**
 * Subclassing keeps the full CarData type at runtime for Gson adapter lookup.
 */
class ResponseTypeToken : TypeToken<CarData>()
