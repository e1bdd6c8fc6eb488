/*
 * Builds add-role request parameters from the manager's type and the message id, then posts them
 * as a room request.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * 添加角色请求处理类
 */
class AddRoleRequest(
    private val messageManager: FixPopoverController,
    private val messageId: Int
) {

    /**
     * 执行添加角色请求
     * @param coroutineScope 协程作用域
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        val requestParams = ContextProvider.addRole(
            messageManager.getType(), 
            messageId, 
            StringDecoder.decode("DhYKRwA=="))
        // The post runs through CoroutineRunner.execute rather than inline in this suspend call.
        CoroutineRunner.execute { RoomReqPostLauncher.launch(true, requestParams) }
    }
}
