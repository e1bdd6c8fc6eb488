/*
 * Carries the FamilyInfo type for Gson's adapter lookup in netCallBody.
 */
package unnamed

import com.google.gson.reflect.TypeToken

internal class SecondaryResponseTypeToken : TypeToken<FamilyInfo>()
