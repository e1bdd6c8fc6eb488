/*
 * First stage of posting a comment: holds the dispatcher and the record, author and reply ids, and
 * is the callback given to PromptHelper.checkContent. When invoked with the text and a flag, it
 * does one of two things. It may pass the text on to PromptHelper.filterContent with a
 * CommentReplyTask wrapping itself, which continues the submission. Otherwise it reports failure
 * to the dispatcher's listeners.
 */
package unnamed;

import java.util.ArrayList;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;

public final class CommentSubmitTask implements TextCheckCallback {

    public transient char separator;
    public transient long startTime;
    public final RecordActionDispatcher dispatcher;
    public final int recordId;
    public final int authorId;
    public final int replyId;

    public CommentSubmitTask(RecordActionDispatcher dispatcher, int recordId, int authorId, int replyId) {
        this.dispatcher = dispatcher;
        this.recordId = recordId;
        this.authorId = authorId;
        this.replyId = replyId;
    }

    public void clearState(){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public long computeDelay(long elapsed){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public final Unit submitComment(String commentText, Boolean isValid) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Unboxing a null isValid throws NullPointerException. A false flag continues to
        // filtering; a true flag ends the submission here.
        if (!isValid) {
            PromptHelper.filterContent(commentText, new CommentReplyTask(this));
        } else {
            for (RecordActionDispatcher.RecordActionListener listener
                    : (ArrayList<RecordActionDispatcher.RecordActionListener>) dispatcher.listeners) {
                // This failure carries an empty message and no Comment, unlike the request-layer
                // failures in CommentResultCallback, which pass on their message.
                listener.onCommentResult(false, recordId, null, "");
            }
        }
        return null;
    }

    @Override
    public Object invoke(Object text, Object flag) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return submitComment((String) text, (Boolean) flag);
    }
}
