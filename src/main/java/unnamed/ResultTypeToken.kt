package unnamed

import com.google.gson.reflect.TypeToken

/**
 * ResponseModel 的 Gson 类型令牌
 */
class ResultTypeToken : TypeToken<ResponseModel>()
