/*
 * Applies group attribute entries to the controller's eventBus and user cache, then reports
 * through the callback whether a sync is needed. Each entry is compared with four decoded keys,
 * and its value is parsed as JSON; any exception skips the rest of that entry only. shouldSync is
 * set for the first and fourth keys whenever their setters finish, and for the third only when the
 * state string changes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.json.JSONObject

suspend fun CoroutineScope.groupAttributesHandler(groupAttributeMap: Map<String, String>, callback: (Boolean) -> Unit, v: FixPopoverController) {

    var shouldSync = false
    for ((key, value) in groupAttributeMap) {
        if (StringDecoder.decode("HR0IQycBEQE==") == key) {
            try {
                val json = JSONObject(value)
                // Missing fields are written as optString's default rather than left unchanged.
                v.eventBus.setRoomId(json.optString(StringDecoder.decode("HRwGQws==")))
                v.eventBus.getDetail().setTitle(json.optString(StringDecoder.decode("DQcLQgsbHgA==")))
                v.eventBus.getDetail().setCoverUrl(json.optString(StringDecoder.decode("GxMLRTEbGB5HAA===")))
                v.eventBus.getDetail().setAnnouncement(json.optString(StringDecoder.decode("HxsEcRsdGw===")))
                v.eventBus.getDetail().setHostUid(json.optString(StringDecoder.decode("GxoCQws6BQI==")))
                v.eventBus.getDetail().setHostName(json.optString(StringDecoder.decode("GxoCQwsrHhdkEAYL=")))
                // Set only after every setter succeeded; if one throws, earlier setters keep their
                // effect but no sync is requested.
                shouldSync = true
            } catch (ignored: Exception) {
            }
        }
        if (StringDecoder.decode("AAUJSxwmGQhB=") == key) {
            try {
                val container = JSONObject(value)
                // optInt gives 0 when the field is missing, so the anchor ID becomes 0.
                v.eventBus.setAnchorId(container.optInt(StringDecoder.decode("GhsD=")))
                // A user already cached is kept as is, even if the container holds different
                // fields.
                if (v.getUserInfo(v.eventBus.getAnchorId()) == null) {
                    val user = RoomUserInfo()
                    user.setProfile(RoomUserInfo.RoomUserProfile())
                    user.setUid(v.eventBus.getAnchorId())
                    user.setKind(container.optInt(StringDecoder.decode("HR0LSw===")))
                    user.setKey(container.optString(StringDecoder.decode("ARsERQ===")))
                    // The alias is copied from the key just set.
                    user.setAlias(user.getKey())
                    user.getProfile().setName(container.optString(StringDecoder.decode("DgQGWg8d=")))
                    user.getProfile().image = container.optString(StringDecoder.decode("DhETegcbGwtd="))
                    user.getProfile().setTag(container.optString(StringDecoder.decode("AhcDTwI==")))
                    user.fromGroup = true
                    v.cacheUserInfo(user)
                }
            } catch (ignored: Exception) {
            }
        }
        if (StringDecoder.decode("HR0IQz0bFhpbEA===") == key) {
            try {
                val json = JSONObject(value)
                v.eventBus.getDetail().setLevel(json.optInt(StringDecoder.decode("AhsEcQMAEws==")))
                v.eventBus.getDetail().setLabel(json.optString(StringDecoder.decode("HxMUXRkL=")))

                val newState = json.optString(StringDecoder.decode("AxcRSwIwGgtKAgU=="))
                // Compared with the stored state: stored "a" and new "a" leave shouldSync
                // unchanged, while "a" then "b" sets it.
                if (newState != v.eventBus.getDetail().getState()) {
                    v.eventBus.getDetail().setState(newState)
                    shouldSync = true
                }
                // has() is checked first because optInt alone would yield 0 for a missing field
                // and still broadcast; the broadcast carries an empty JSONObject.
                if (json.has(StringDecoder.decode("GxcfWjEMGABICg4==")))
                    v.sendResEvent { EventDispatcher.getInstance().broadcastIndexedData(json.optInt(StringDecoder.decode("GxcfWjEMGABICg4==")), JSONObject()) }
            } catch (ignored: Exception) {
            }
        }
        if (StringDecoder.decode("CBMKSycBEQE==") == key) {
            try {
                val json = JSONObject(value)
                v.eventBus.getDetail().setMode(json.optInt(StringDecoder.decode("CBMKSzEbDh5L=")))
                v.eventBus.getDetail().setFlags(json.optInt(StringDecoder.decode("AxsTWgIKKAlPDgw6EggfFw===")))
                // Missing counter falls back to 0 and missing capacity to 8.
                v.eventBus.getDetail().setCounter(json.optInt(StringDecoder.decode("Bx0UWjECHg1xDRwI="), 0))
                v.eventBus.getDetail().setCapacity(json.optInt(StringDecoder.decode("AR0VQw8DKANHADYLExw=="), 8))
                shouldSync = true
            } catch (ignored: Exception) {
            }
        }
    }
    // If the scope was cancelled during processing, the callback is not invoked, although the
    // updates already applied remain.
    if (isActive) {
        callback(shouldSync)
    }
}
