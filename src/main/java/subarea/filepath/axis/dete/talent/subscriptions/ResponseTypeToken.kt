package subarea.filepath.axis.dete.talent.subscriptions

import com.google.gson.reflect.TypeToken

import unnamed.RecordListResponse

/** 用于解析 [RecordListResponse] 的 TypeToken。 */
class ResponseTypeToken : TypeToken<RecordListResponse>()
