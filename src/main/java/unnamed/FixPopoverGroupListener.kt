/*
 * Receives group events from the IM SDK and acts only on those whose group ID matches the
 * controller's groupId. Attribute changes go to controller.updateAttributes with a callback that
 * broadcasts controller.eventBus. Dismissal, recycling and the current user being kicked mark the
 * controller disconnected, report a tracking event and queue a follow-up through sendResEvent.
 * Removed members are published on memberRemovedBus as integer IDs, with 0 when an ID is missing.
 */
package unnamed

import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import kotlinx.coroutines.launch

class FixPopoverGroupListener(private val controller: FixPopoverController) : V2TIMGroupListener() {

    companion object {
        /**
         * 群属性有变更且仍处于连接状态时，通过 EventDispatcher 广播
         */
        @JvmStatic
        fun syncGroupState(controller: FixPopoverController, shouldSync: Boolean): Unit? {
            if (shouldSync) {
                // A broadcast needs both conditions: shouldSync true while disconnected does
                // nothing, and Unit is returned either way.
                if (controller.isConnected()) EventDispatcher.getInstance().broadcastMessage(controller.eventBus)
            }
            return Unit
        }
    }

    override fun onGroupAttributeChanged(groupID: String, groupAttributeMap: Map<String, String>) {
        // A null or blank controller groupId drops every attribute change, whereas the other
        // callbacks compare directly, so there a null groupID matches a null groupId.
        if (!controller.groupId.isNullOrBlank() && controller.groupId == groupID) {
            val TAG = FixPopoverController.tag
            // The whole attribute map is serialized to JSON only in debug builds.
            if (AppConfig2.isDebug())
                Logger2.infoAsync(TAG, StringDecoder.decode("ABwgXAEaBy9aFxsMBAQbFyRGDwEQC0pZSQ===") + GsonUtils.toJson(groupAttributeMap))
            controller.updateAttributes(groupAttributeMap) { shouldSync -> syncGroupState(controller, shouldSync) }
        }
    }

    override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
        super.onGroupDismissed(groupID, opUser)
        if (controller.groupId == groupID) {
            // The controller is disconnected before the follow-up is queued, so a later
            // syncGroupState call sees isConnected false and skips its broadcast.
            controller.setConnected(false)
            EventTracker.reportEvent(LogTags.GROUP_CLOSE, StringDecoder.decodeFormat("CRMOQgsLSlMTXUkXDxVSHw5GDw4oTR9FWElGAwoBJEEKCkoDRwsIBDlSXVRVDggdGAMTDAciFB4aAiNHHQIeHV0GDQ===", controller.type, 501));
            controller.sendResEvent { groupDismissedCoroutine(controller) }
        }
    }

    override fun onGroupRecycled(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
        super.onGroupRecycled(groupID, opUser)
        if (controller.groupId == groupID) {
            // Same sequence as dismissal; only the reported text and the queued coroutine differ.
            controller.setConnected(false)
            EventTracker.reportEvent(LogTags.GROUP_CLOSE, StringDecoder.decodeFormat("CRMOQgsLSlMTXUkXDxVSHw5GDw4oTR9FWElGAwoBJEEKCkoDRwsIBDlSXVRVDggdGAMTDAciFB4aAjVLDRYUAksH=", controller.type, 501));
            controller.sendResEvent { groupRecycledCoroutine(controller) }
        }
    }

    override fun onMemberKicked(groupID: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
        super.onMemberKicked(groupID, opUser, memberList)
        if (controller.groupId == groupID) {
            controller.scope.launch {
                var selfKicked = false
                try {
                    memberList?.forEach {
                        // Every removed member is published, including other users; a missing
                        // userID becomes 0, and a non-integer one throws, which ends the loop with
                        // selfKicked as reached so far.
                        controller.memberRemovedBus.publish(it.userID?.toInt() ?: 0)
                        if (it.userID?.toInt() == UserSession.getUserId()) selfKicked = true
                        EventTracker.reportEvent(LogTags.GROUP_MEMBER, StringDecoder.decodeFormat("BBsERQsLSlMTXUkXDxVSHw5GDw4oTR9FWIra/QkACEM7BhNTQwoBBAcuTEBBHIHT+xxLDgYTAyQGFlpDBwcWD3FAWkNVntP+DEcNBDoLEw4ADQcQMFFTCFpP=", controller.type, opUser?.userID, it.userID, selfKicked));
                    }
                }catch (_:Exception){}
                // The kick is only acted on after the whole list is processed, so one closing
                // event is queued however many entries match.
                if (selfKicked) {
                    controller.setConnected(false)
                    controller.sendResEvent { memberKickedCoroutine() }
                }
            }
        }
    }

    override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
        super.onMemberLeave(groupID, member)
        if (controller.groupId == groupID) {
            controller.scope.launch {
                try {
                    EventTracker.reportEvent(LogTags.GROUP_MEMBER, StringDecoder.decodeFormat("AxcGWAtSSlMQQxsMAkwCGw9PDzBUXwhSRUVGHQoTEUs7BhNTQwoBBAcuTEBBHA===", controller.type, member?.userID));
                    controller.memberRemovedBus.publish(member?.userID?.toInt() ?: 0)
                }
                catch (_:Exception){}
            }
            // This is queued outside the launched coroutine, so it does not wait for the publish.
            // toIntOrNull maps a non-numeric ID to 0 here instead of throwing.
            controller.sendResEvent { EventDispatcher.getInstance().broadcastCode(member?.userID?.toIntOrNull() ?: 0) }
        }
    }
}
