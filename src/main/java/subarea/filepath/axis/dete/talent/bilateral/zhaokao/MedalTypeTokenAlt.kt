package subarea.filepath.axis.dete.talent.bilateral.zhaokao

import com.google.gson.reflect.TypeToken
import unnamed.HistoryRecord

/**
 * 供 Gson 解析 HistoryRecord 使用的类型
 */
internal class MedalTypeTokenAlt : TypeToken<HistoryRecord>()
