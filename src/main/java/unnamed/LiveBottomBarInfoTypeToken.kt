/*
 * Gson TypeToken that gives FamilyIMNumRequest a FamilyInfo adapter.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class LiveBottomBarInfoTypeToken : TypeToken<FamilyInfo>()
