package unnamed

import com.google.gson.reflect.TypeToken

/**
 * CollectedState用のGson TypeToken
 */
class ProfileResultTypeToken : TypeToken<CollectedState?>() {}
