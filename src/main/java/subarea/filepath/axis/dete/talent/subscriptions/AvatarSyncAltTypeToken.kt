/*
 * Gson TypeToken capturing RecordListResponse, usable to look up its type adapter.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import com.google.gson.reflect.TypeToken
import unnamed.RecordListResponse

internal class AvatarSyncAltTypeToken : TypeToken<RecordListResponse>()
