/*
 * Sends record actions (delete, status update, report, favorite, privacy and comment) to the
 * server and broadcasts each outcome to registered RecordActionListener objects. One shared
 * instance holds the listener list. UI code registers with addListener, calls an action, and later
 * receives a callback with a success flag, the record id, the user id or a Comment, and a message.
 * Every action except postComment enqueues a request on HttpClient with its own anonymous
 * RequestCallback. That callback's onResult goes to onSuccess, and its onFailure reports false
 * with the message it was given.
 */
package unnamed;

import unnamed.MapFactory.OrderParams;
import java.util.ArrayList;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecordActionDispatcher {

    public transient float ratio;
    public transient char separator;
    public transient long timestamp;
    /**
     * Raw list of RecordActionListener, shared by every callback here and by CommentSubmitTask and
     * CommentResultCallback, which cast it when iterating. Listeners are notified in insertion
     * order, and addListener keeps the list free of null and duplicates. A listener that calls
     * addListener or removeListener while being notified changes the list mid-loop, and the
     * ArrayList iterator then throws ConcurrentModificationException.
     */
    public final ArrayList listeners = new ArrayList();

    /**
     * Receives the result of each action. success tells which path ran: on success the message is
     * null or empty, and on failure it holds the message given to onFailure. The third argument of
     * the non-comment methods is the user id the action was called with.
     */
    public interface RecordActionListener {
        void onCommentResult(boolean success, int index, Comment comment, String message);

        void onFavoriteChanged(boolean success, int index, int i, String message);

        void onPrivacyChanged(boolean success, int index, int i, String message);

        void onRecordDeleted(boolean success, int index, int i, String message);

        void onRecordReported(boolean success, int index, int i, String message);

        void onRecordUpdated(boolean success, int index, int i, String message);
    }

    /**
     * Private, so INSTANCE is the only dispatcher created here and all callers share one listener
     * list.
     */
    private RecordActionDispatcher() {
    }

    public int measure(float width, float height){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void flush(){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float computeRatio(long elapsed){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }


    public static final RecordActionDispatcher INSTANCE = new RecordActionDispatcher();

    /**
     * Returns the same object as the static INSTANCE field, so both ways of reaching the
     * dispatcher see one listener list.
     */
    public static RecordActionDispatcher getInstance() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return INSTANCE;
    }

    /**
     * Requests deletion of a record for a user. The parameters are final so the anonymous callback
     * can capture them. Listeners receive recordId as the index and userId as the third argument.
     */
    public final void deleteRecord(final int recordId, final int userId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // OrderParams.orderByRange builds the request from the two ids. A new callback is created
        // per call, so concurrent deletions each keep their own recordId and userId.
        HttpClient.enqueue(
                OrderParams.INSTANCE.orderByRange(recordId, userId),
                new RequestCallback() {
                    public transient float ratio;
                    public transient char separator;
                    public transient long timestamp;

                    public float measure(float width, float height){
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1.0F;
                    }

                    public long getCount(){
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1L;
                    }

                    public float computeRatio(long elapsed){
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1.0F;
                    }

                    // response is not read; listeners get the ids this call captured and a null
                    // message.
                    public void onSuccess(int code, ApiResponse2<Object> response, int viewId, Object fragment) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        for (RecordActionListener listener : (ArrayList<RecordActionListener>) listeners) {
                            listener.onRecordDeleted(true, recordId, userId, null);
                        }
                        // Among this class's callbacks, only deletion shows a toast, and only on
                        // success; a failed deletion is reported to listeners alone.
                        ToastUtil2.show(
                                SnsCapaAlbumExport.requireInstance(),
                                ResourceStrings.getString(R.string.mihaa_deleted_success));
                    }

                    @Override
                    public void onFailure(int code, String message, int viewId, Object fragment) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        for (RecordActionListener listener : (ArrayList<RecordActionListener>) listeners) {
                            listener.onRecordDeleted(false, recordId, userId, message);
                        }
                    }

                    @Override
                    public void onResult(int code, Object response, int viewId, Object fragment) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        // The raw cast adapts the untyped result to the typed onSuccess; a
                        // response of another type throws ClassCastException.
                        onSuccess(code, (ApiResponse2) response, viewId, fragment);
                    }
                }
        );
    }

    /**
     * Requests a status change for a record. Unlike deletion, a response counts as success only if
     * its data is an ApiResponse whose isSuccessful() returns true.
     */
    public final void updateRecordStatus(final int recordId, final int userId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HttpClient.enqueue(
                OrderParams.INSTANCE.orderByOwner(recordId, userId),
                new RequestCallback() {
                    public transient int count;
                    public transient float scale;

                    public float measure(int width, int height){
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1.0F;
                    }

                    public int getCount(){
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1;
                    }

                    public void onSuccess(int code, ApiResponse2<ApiResponse> response, int viewId, Object fragment) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        Object data = response.data;
                        // If data is null or not successful, no listener is called, so listeners
                        // hear neither success nor failure for that response. Data that is not an
                        // ApiResponse throws ClassCastException.
                        if (data != null && ((ApiResponse) data).isSuccessful()) {
                            for (RecordActionListener listener : (ArrayList<RecordActionListener>) listeners) {
                                listener.onRecordUpdated(true, recordId, userId, "");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, int viewId, Object fragment) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        for (RecordActionListener listener : (ArrayList<RecordActionListener>) listeners) {
                            listener.onRecordUpdated(false, recordId, userId, message);
                        }
                    }

                    @Override
                    public void onResult(int code, Object response, int viewId, Object fragment) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        onSuccess(code, (ApiResponse2) response, viewId, fragment);
                    }
                }
        );
    }

    /**
     * Sends a report about a record, with the request built by MessageParams.ofRange rather than
     * OrderParams.
     */
    public final void reportRecord(final int recordId, final int userId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HttpClient.enqueue(
                MessageParams.ofRange(recordId, userId),
                new RequestCallback() {
                    public transient char separator;
                    public transient long timestamp;

                    public float measure(char c1){
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1.0F;
                    }

                    public void compareRange(long l, long l1){
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    }

                    public void onSuccess(int code, ApiResponse2<Object> response, int itemId, Object fragment) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        for (RecordActionListener listener : (ArrayList<RecordActionListener>) listeners) {
                            // Success is reported with an empty message whatever the response
                            // holds, because response is not read.
                            listener.onRecordReported(true, recordId, userId, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, int itemId, Object fragment) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        for (RecordActionListener listener : (ArrayList<RecordActionListener>) listeners) {
                            listener.onRecordReported(false, recordId, userId, message);
                        }
                    }

                    @Override
                    public void onResult(int code, Object response, int itemId, Object fragment) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        onSuccess(code, (ApiResponse2) response, itemId, fragment);
                    }
                }
        );
    }

    /**
     * Null is ignored. Removing a listener that was never added leaves the list unchanged, because
     * ArrayList.remove then returns false.
     */
    public final void removeListener(RecordActionListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Starts a comment on a record. The text goes to PromptHelper.checkContent with a
     * CommentSubmitTask carrying this dispatcher and the ids. The request and the listener
     * notification happen later in CommentReplyTask and CommentResultCallback, so this method
     * returns before any result. itemId becomes the reply id sent with the comment.
     */
    public final void postComment(final int recordId, final int userId, String comment, int itemId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // CommentSubmitTask stores this dispatcher, so the later stages reach its listeners
        // through that reference rather than through INSTANCE.
        PromptHelper.checkContent(comment, new CommentSubmitTask(this, recordId, userId, itemId));
    }

    /**
     * Toggles a favorite mark for id and userId. As in updateRecordStatus, success needs non-null
     * ApiResponse data whose isSuccessful() is true; otherwise nothing is reported.
     */
    public final void toggleFavorite(final int id, final int userId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HttpClient.enqueue(
                OrderParams.INSTANCE.orderByStatus(id, userId),
                new RequestCallback() {
                    public transient long timestamp;
                    public transient int count;
                    public transient float ratio;

                    public int computeIndex(long l){
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1;
                    }


                    public void onRange(int i, int i1){
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    }

                    public long getTimestamp(){
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1L;
                    }

                    public void onSuccess(int code, ApiResponse2<ApiResponse> response, int anchorId, Object fragment) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        Object data = response.data;
                        // For example, response.data of null or isSuccessful() of false gives no
                        // onFavoriteChanged call at all. Only the onFailure path below calls
                        // onFavoriteChanged with false.
                        if (data != null && ((ApiResponse) data).isSuccessful()) {
                            for (RecordActionListener listener : (ArrayList<RecordActionListener>) listeners) {
                                listener.onFavoriteChanged(true, id, userId, "");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, int anchorId, Object fragment) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        for (RecordActionListener listener : (ArrayList<RecordActionListener>) listeners) {
                            listener.onFavoriteChanged(false, id, userId, message);
                        }
                    }

                    @Override
                    public void onResult(int code, Object response, int anchorId, Object fragment) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        onSuccess(code, (ApiResponse2) response, anchorId, fragment);
                    }
                }
        );
    }

    /**
     * Changes privacy for a record through MessageParams.ofSpan. As in reportRecord, any result
     * routed to onSuccess counts as success and its data is not inspected.
     */
    public final void updatePrivacy(final int recordId, final int userId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HttpClient.enqueue(
                MessageParams.ofSpan(recordId, userId),
                new RequestCallback() {
                    public transient float scale;
                    public transient char separator;
                    public transient long timestamp;

                    public float getScale(){
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1.0F;
                    }

                    public long computeDelay(char c1){
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1L;
                    }

                    public float updateTiming(long l, long l1){
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1.0F;
                    }

                    public void onSuccess(int code, ApiResponse2<Object> response, int itemId, Object fragment) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        for (RecordActionListener listener : (ArrayList<RecordActionListener>) listeners) {
                            listener.onPrivacyChanged(true, recordId, userId, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, int itemId, Object fragment) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        for (RecordActionListener listener : (ArrayList<RecordActionListener>) listeners) {
                            listener.onPrivacyChanged(false, recordId, userId, message);
                        }
                    }

                    @Override
                    public void onResult(int code, Object response, int itemId, Object fragment) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        onSuccess(code, (ApiResponse2) response, itemId, fragment);
                    }
                }
        );
    }

    /**
     * Registers a listener once. Null is skipped, and so is a listener already present (by equals,
     * which contains uses), so repeated calls never cause duplicate notifications.
     */
    public final void addListener(RecordActionListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
