/*
 * Gson type token whose captured generic type is MihaaGiftCustomCardDetail.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class CardDetailRetryTypeToken : TypeToken<MihaaGiftCustomCardDetail>()
