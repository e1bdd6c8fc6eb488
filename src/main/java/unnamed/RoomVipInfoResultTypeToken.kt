package unnamed

import com.google.gson.reflect.TypeToken

// tips=json转换工具
class RoomVipInfoResultTypeToken: TypeToken<RoomVipInfoResult>() {

}
