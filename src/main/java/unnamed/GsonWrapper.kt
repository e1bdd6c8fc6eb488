package unnamed

import com.google.gson.Gson

/**
 * Hands out the Gson that GsonUtils builds. The instance is used as it is.
 */
object GsonWrapper {
    fun wrap(gson: Gson): Gson = gson
}
