/*
 * Second stage of posting a comment: receives the checked reply text and sends it as a request
 * built by OrderParams.orderDetail. The request uses the record, author and reply ids held by the
 * CommentSubmitTask that created this object. A CommentResultCallback reports the outcome to that
 * task's dispatcher listeners.
 */
package unnamed;

import unnamed.MapFactory.OrderParams;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;

public final class CommentReplyTask implements TextCheckCallback {

    public transient float scale;
    public transient char delimiter;
    public transient long timestamp;
    public final CommentSubmitTask submitTask;

    public CommentReplyTask(CommentSubmitTask task) {
        this.submitTask = task;
    }

    public float getScale(float current){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public int compareChars(char c, char c1){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void reset(){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Returns null without waiting for the outcome. The result reaches listeners later through
     * CommentResultCallback, which keeps this task so it can reach submitTask's ids and
     * dispatcher.
     */
    public final Unit submitReply(String refinedReply, Boolean isValid) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HttpClient.enqueue(
                OrderParams.INSTANCE.orderDetail(
                        submitTask.recordId,
                        submitTask.authorId,
                        refinedReply,
                        submitTask.replyId
                ),
                new CommentResultCallback(this)
        );
        return null;
    }

    @Override
    public Object invoke(Object commentText, Object flag) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Casts the untyped arguments, so a text that is not a String throws ClassCastException
        // before any request is built.
        return submitReply((String) commentText, (Boolean) flag);
    }
}
