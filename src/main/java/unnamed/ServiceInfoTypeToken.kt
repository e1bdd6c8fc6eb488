/*
 * Gson TypeToken for ServiceInfo, used by noticeRequestWorker to read the payload field.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ServiceInfoTypeToken : TypeToken<ServiceInfo>()
