/*
 * Captures the List<SourceEntry> type so Gson can parse medal lists with their element type.
 */
package subarea.filepath.axis.dete.talent.bilateral.zhaokao

import com.google.gson.reflect.TypeToken

import unnamed.SourceEntry

class MedalListTypeToken : TypeToken<List<SourceEntry>>()
