package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken that picks the ErrorState adapter for the payload.
 */
class ResultTypeToken : TypeToken<ErrorState>()
