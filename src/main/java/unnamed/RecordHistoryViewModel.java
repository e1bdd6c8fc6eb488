/*
 * Keeps a list of LessonInfo records in step with results from the NetworkManager and
 * RecordActionDispatcher singletons. The constructor registers this model with both and destroy
 * unregisters it, so each instance needs destroy to stop its callbacks. Load results go to the
 * inherited list handling and then mark refreshed. Privacy and report results change one matching
 * record in place and publish it on recordUpdates. An item-update result removes the record with
 * the given id, and the remaining callbacks leave the list alone.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.Iterator;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public abstract class RecordHistoryViewModel extends ListViewModel<LessonInfo> implements NetworkManager.ResultListener, RecordActionDispatcher.RecordActionListener {
    /**
     * Emits the single record whose state a privacy or report callback just changed, not the whole
     * list.
     */
    public final MutableLiveData<LessonInfo> recordUpdates = new MutableLiveData<LessonInfo>();
    /**
     * Set to true after each load callback, whether the load failed or succeeded.
     */
    public final MutableLiveData<Boolean> refreshed = new MutableLiveData<Boolean>();

    public RecordHistoryViewModel() {
        NetworkManager.getInstance().addListener(this);
        RecordActionDispatcher.getInstance().addListener(this);
    }

    @Override
    public void onRecordDeleted(boolean success, int id, int kind, String message) {
        // self-assignment with no effect
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
    }

    @Override
    public void onUploadFailed(boolean success, int id, Object uploadTask) {
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
    }

    @Override
    public void onFilesListed(boolean success, int id, List<MediaItem2> list) {
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
    }

    @Override
    public void onFavoriteChanged(boolean success, int id, int kind, String message) {
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
    }

    @Override
    public void onUploadFinished(boolean success, int id, LessonInfo lesson, int status, Object uploadTask) {
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
    }

    @Override
    public void destroy() {
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
        super.destroy();
        // Without these removals the singletons would keep referencing this model after it is
        // destroyed.
        NetworkManager.getInstance().removeListener(this);
        RecordActionDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void onLoadFailed(boolean success, int id, int kind, String message) {
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
        super.onLoadFailed(success, id, kind, message);
        // LiveData.setValue must run on the main thread, so these callbacks need to arrive there.
        this.refreshed.setValue(true);
    }

    @Override
    public void onLoadSucceeded(boolean success, int id, List<LessonInfo> lessons) {
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
        super.onLoadSucceeded(success, id, lessons);
        this.refreshed.setValue(true);
    }

    /**
     * On success, finds the first record whose id and kind both match, sets state and displayState
     * to 0 and publishes it. A failure, a null list or no match changes nothing. Example: id 7
     * with kind 2 skips a record with id 7 and kind 1.
     */
    @Override
    public void onPrivacyChanged(boolean success, int id, int kind, String message) {
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
        if(success) {
            List<LessonInfo> list = this.listData.getValue();
            if(list != null) {
                for(Object item : list) {
                    LessonInfo l = (LessonInfo)item;
                    if(id == l.getId() && l.getKind() == kind) {
                        l.setState(0);
                        l.setDisplayState(0);
                        this.recordUpdates.setValue(l);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Only sends the delete request by id; the local list is not changed here.
     */
    public void cancelRecord(LessonInfo lesson) {
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
        NetworkManager.getInstance().requestDelete(lesson.getId());
    }

    /**
     * Removes the first record with the given id when success is true. The id must be an Integer:
     * another type or null throws in the cast or unboxing, which is printed before the method
     * returns.
     */
    @Override
    public void onItemUpdated(boolean success, int requestCode, Object id) {
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
        if (!success) return;

        int intData;
        try {
            intData = ((int)(((Integer)id)));
        }
        catch(Exception e) {
            e.printStackTrace();
            return;
        }

        MutableLiveData<List<LessonInfo>> liveList = this.listData;
        try {
            // A null list value throws here; the exception is caught below and only printed.
            Iterator<LessonInfo> iterator = liveList.getValue().iterator();
            while(iterator.hasNext()) {
                if(intData == iterator.next().getId()) {
                    iterator.remove();
                    // iterator.remove changes the list in place, so the same list is set again to
                    // make LiveData notify observers.
                    liveList.setValue(liveList.getValue());
                    return;
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onEmptyResult(boolean success) {
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
    }

    @Override
    public void onCommentResult(boolean success, int id, Comment comment, String message) {
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
    }

    @Override
    public void onRecordUpdated(boolean success, int id, int kind, String message) {
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
    }

    /**
     * Same search as onPrivacyChanged, but sets state and displayState to 1 on the matching
     * record.
     */
    @Override
    public void onRecordReported(boolean success, int id, int kind, String message) {
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
        if(success) {
            List<LessonInfo> list = this.listData.getValue();
            if(list != null) {
                for(Object item : list) {
                    LessonInfo l = (LessonInfo)item;
                    if(id == l.getId() && l.getKind() == kind) {
                        l.setState(1);
                        l.setDisplayState(1);
                        this.recordUpdates.setValue(l);
                        return;
                    }
                }
            }
        }
    }

}
