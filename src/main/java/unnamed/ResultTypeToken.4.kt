package unnamed

import com.google.gson.reflect.TypeToken

/**
 * A subclass keeps ErrorState as its generic argument so Gson's adapter knows the target type.
 */
class ResultTypeToken : TypeToken<ErrorState>() {
}
