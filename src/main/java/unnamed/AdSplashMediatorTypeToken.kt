/*
 * Gson type token for reading AdSplashMediatorRequestSerializer values with a Gson adapter.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import subarea.filepath.frames.fecth.moderation.AdSplashMediatorRequestSerializer

internal class AdSplashMediatorTypeToken : TypeToken<AdSplashMediatorRequestSerializer>()
