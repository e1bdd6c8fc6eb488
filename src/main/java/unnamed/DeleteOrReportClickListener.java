/*
 * Handles a tap on the first entry of a record's more-menu, which reads delete or report. It
 * closes the popup the fragment holds and then compares the record's user id with
 * UserSession.getUserId(). A match opens the fragment's delete confirmation; any other id starts
 * the fragment's report flow.
 */
package unnamed;

import android.view.View;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class DeleteOrReportClickListener implements View.OnClickListener {
    public transient long spareLong;
    public transient int spareInt;
    public transient float spareFloat;
    /**
     * Shared with the other menu listeners; it gives access to both the host fragment and the
     * tapped record.
     */
    public final RecordMoreMenu menu;

    public DeleteOrReportClickListener(RecordMoreMenu menu) {
        this.menu = menu;
    }

    public void spareAction(long first, long second) {
        // no-op write to a shared static field
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int spareValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long spareValue(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecordMoreMenu moreMenu = menu;
        // The popup field may still be null, so dismiss is guarded; the field itself is not
        // cleared.
        if (moreMenu.fragment.morePopupMenu != null) moreMenu.fragment.morePopupMenu.dismiss();
        // The owner gets a delete confirmation. For anyone else the record's user id is passed as
        // the report id, so reportRecord's id > 0 check applies to that user id.
        if (moreMenu.lesson.getUserId() == UserSession.getUserId()) {
            moreMenu.fragment.confirmDelete(moreMenu.lesson);
        } else {
            moreMenu.fragment.reportRecord(moreMenu.lesson.getUserId(), moreMenu.lesson.getType());
        }
    }
}
