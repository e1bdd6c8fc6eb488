/*
 * Gson TypeToken for ServiceInfo, used when the flagged worker reads payloads.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class FlaggedServiceInfoTypeToken : TypeToken<ServiceInfo>()
