/*
 * Receives the outcome of a reply request and passes it to every listener registered on the
 * dispatcher, reached through replyTask.submitTask. It then shows a toast with a success or
 * failure string. onResult casts the response and goes to onSuccess, and onFailure handles the
 * error path. Each listener gets the record id stored in the submit task, so it can match the
 * result to the record that was commented on.
 */
package unnamed;

import java.util.ArrayList;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class CommentResultCallback implements RequestCallback {

    public transient int priority;
    public transient float weight;
    public final CommentReplyTask replyTask;

    public CommentResultCallback(CommentReplyTask commentReplyTask) {
        this.replyTask = commentReplyTask;
    }

    @Override
    public void onFailure(int code, String message, int itemId, Object fragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (RecordActionDispatcher.RecordActionListener listener
                : (ArrayList<RecordActionDispatcher.RecordActionListener>) this.replyTask.submitTask.dispatcher.listeners) {
            // On failure the listener receives no Comment, only the message handed to onFailure.
            listener.onCommentResult(false, this.replyTask.submitTask.recordId, null, message);
        }
        ToastUtil2.show(
                SnsCapaAlbumExport.requireInstance(),
                ResourceStrings.getString(R.string.mihaa_comment_failed));
    }

    public int getPriority(){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float scaleWeight(float current){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public void onSuccess(int code, ApiResponse2<Comment> response, int viewId, Object fragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (RecordActionDispatcher.RecordActionListener listener
                : (ArrayList<RecordActionDispatcher.RecordActionListener>) this.replyTask.submitTask.dispatcher.listeners) {
            // response.data is passed on as the Comment; a null response throws
            // NullPointerException here before any listener is called.
            listener.onCommentResult(true, this.replyTask.submitTask.recordId, response.data, null);
        }
        ToastUtil2.show(
                SnsCapaAlbumExport.requireInstance(),
                ResourceStrings.getString(R.string.mihaa_comment_successful));
    }

    @Override
    public void onResult(int code, Object response, int viewId, Object fragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The raw ApiResponse2 cast lets the untyped result reach the generic onSuccess; a
        // response of another type throws ClassCastException.
        onSuccess(code, (ApiResponse2) response, viewId, fragment);
    }
}
