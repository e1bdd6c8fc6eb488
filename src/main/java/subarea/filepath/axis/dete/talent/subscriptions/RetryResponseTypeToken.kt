/*
 * Gives Gson the GuardianPageResult type for reading the envelope's data field.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import com.google.gson.reflect.TypeToken
import unnamed.GuardianPageResult

class RetryResponseTypeToken : TypeToken<GuardianPageResult>()
