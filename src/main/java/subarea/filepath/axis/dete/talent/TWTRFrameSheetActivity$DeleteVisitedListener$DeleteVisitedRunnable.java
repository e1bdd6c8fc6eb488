/*
 * Runs on the IO queue once a single-room delete is confirmed: it deletes the record whose id is
 * the activity's selectedRoomId, read at run time, then reloads the list.
 */
package subarea.filepath.axis.dete.talent;

import unnamed.RecordStore;

public final class TWTRFrameSheetActivity$DeleteVisitedListener$DeleteVisitedRunnable implements Runnable {
    public final TWTRFrameSheetActivity$DeleteVisitedListener listener;

    public TWTRFrameSheetActivity$DeleteVisitedListener$DeleteVisitedRunnable(TWTRFrameSheetActivity$DeleteVisitedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        RecordStore manager = RecordStore.getInstance();
        manager.deleteById(listener.activity.selectedRoomId);
        TWTRFrameSheetActivity.refreshList(listener.activity);
    }
}
