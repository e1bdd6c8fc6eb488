/*
 * Gson TypeToken for nullable GiftPageResult, used to request an adapter the way
 * FamilyResponseTypeToken does for RecordData.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import com.google.gson.reflect.TypeToken
import unnamed.GiftPageResult

class MomentsResponseTypeToken : TypeToken<GiftPageResult?>()
