/*
 * Gson type token capturing GiftRecord so adapters resolve that type.
 */
package subarea.filepath.axis.dete.talent

import com.google.gson.reflect.TypeToken
import unnamed.GiftRecord

class LxTypeTokenB : TypeToken<GiftRecord>()
