package unnamed

import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import kotlinx.coroutines.launch

/**
 * Routes IM SDK group callbacks to the controller. Each handler acts only when groupID equals the
 * controller's current groupId.
 */
class FixPopoverGroupListener(private val controller: FixPopoverController) : V2TIMGroupListener() {

    companion object {
        /**
         * 群属性有变更且仍处于连接状态时，通过 EventDispatcher 广播
         */
        @JvmStatic
        fun syncGroupState(v: FixPopoverController, shouldSync: Boolean): Unit? {
            if (shouldSync) {
                if (v.isConnected()) EventDispatcher.getInstance().broadcastMessage(v.eventBus)
            }
            return Unit
        }
    }

    override fun onGroupAttributeChanged(groupID: String, groupAttributeMap: Map<String, String>) {
        val v = controller
        // A null or blank current groupId never matches, so attribute changes arriving before a
        // group is set are dropped.
        if (!v.groupId.isNullOrBlank() && v.groupId == groupID) {
            val TAG = FixPopoverController.tag
            if (AppConfig2.isDebug())
                Logger2.infoAsync(TAG, StringDecoder.decode("ABwgXAEaBy9aFxsMBAQbFyRGDwEQC0pZSQ===") + GsonUtils.toJson(groupAttributeMap))
            // The broadcast happens only if updateAttributes reports a change and the controller
            // is still connected.
            v.updateAttributes(groupAttributeMap) { shouldSync -> syncGroupState(v, shouldSync) }
        }
    }

    override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
        super.onGroupDismissed(groupID, opUser)
        val v = controller
        if (v.groupId == groupID) {
            // Marked disconnected before the event is posted, so later attribute callbacks stop
            // broadcasting.
            v.setConnected(false)
            EventTracker.reportEvent(LogTags.GROUP_CLOSE, StringDecoder.decodeFormat("CRMOQgsLSlMTXUkXDxVSHw5GDw4oTR9FWElGAwoBJEEKCkoDRwsIBDlSXVRVDggdGAMTDAciFB4aAiNHHQIeHV0GDQ===", v.type, 501));
            v.sendResEvent { groupDismissedCoroutine(v) }
        }
    }

    override fun onGroupRecycled(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
        super.onGroupRecycled(groupID, opUser)
        val v = controller
        if (v.groupId == groupID) {
            v.setConnected(false)
            EventTracker.reportEvent(LogTags.GROUP_CLOSE, StringDecoder.decodeFormat("CRMOQgsLSlMTXUkXDxVSHw5GDw4oTR9FWElGAwoBJEEKCkoDRwsIBDlSXVRVDggdGAMTDAciFB4aAjVLDRYUAksH=", v.type, 501));
            v.sendResEvent { groupRecycledCoroutine(v) }
        }
    }

    override fun onMemberKicked(groupID: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
        super.onMemberKicked(groupID, opUser, memberList)
        val v = controller
        if (v.groupId == groupID) {
            v.scope.launch {
                // selfKicked only ever turns true. The loop keeps publishing the remaining members
                // after the current user is found.
                var selfKicked = false
                try {
                    memberList?.forEach {
                        // A null userID publishes 0. A non-numeric one throws, and the catch below
                        // ends the loop for the rest of the list.
                        v.memberRemovedBus.publish(it.userID?.toInt() ?: 0)
                        if (it.userID?.toInt() == UserSession.getUserId()) selfKicked = true
                        EventTracker.reportEvent(LogTags.GROUP_MEMBER, StringDecoder.decodeFormat("BBsERQsLSlMTXUkXDxVSHw5GDw4oTR9FWIra/QkACEM7BhNTQwoBBAcuTEBBHIHT+xxLDgYTAyQGFlpDBwcWD3FAWkNVntP+DEcNBDoLEw4ADQcQMFFTCFpP=", v.type, opUser?.userID, it.userID, selfKicked));
                    }
                }catch (_:Exception){}
                // Checked after the try, so the session still disconnects if the own id was seen
                // before a parse failure.
                if (selfKicked) {
                    v.setConnected(false)
                    v.sendResEvent { memberKickedCoroutine() }
                }
            }
        }
    }

    override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
        super.onMemberLeave(groupID, member)
        val v = controller
        if (v.groupId == groupID) {
            v.scope.launch {
                try {
                    EventTracker.reportEvent(LogTags.GROUP_MEMBER, StringDecoder.decodeFormat("AxcGWAtSSlMQQxsMAkwCGw9PDzBUXwhSRUVGHQoTEUs7BhNTQwoBBAcuTEBBHA===", v.type, member?.userID));
                    v.memberRemovedBus.publish(member?.userID?.toInt() ?: 0)
                }
                catch (_:Exception){}
            }
            // A null member or userID broadcasts code 0.
            v.sendResEvent { EventDispatcher.getInstance().broadcastCode(member?.userID?.toIntOrNull() ?: 0) }
        }
    }
}
