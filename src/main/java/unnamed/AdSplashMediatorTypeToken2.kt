/*
 * Second Gson type token, for the same AdSplashMediatorRequestSerializer type.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import subarea.filepath.frames.fecth.moderation.AdSplashMediatorRequestSerializer

internal class AdSplashMediatorTypeToken2 : TypeToken<AdSplashMediatorRequestSerializer>()
