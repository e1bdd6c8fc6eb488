/*
 * Handles the share entry of a record's more-menu. It closes the fragment's current popup, then
 * asks the fragment to share the menu's record, which shows the share panel or reports failure
 * when the record has no author.
 */
package unnamed;

import android.view.View;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecordShareClickListener implements View.OnClickListener {
    public transient int spareInt;
    public transient float spareFloat;
    public final RecordMoreMenu menu;

    public RecordShareClickListener(RecordMoreMenu menu) {
        this.menu = menu;
    }

    public int spareValue() {
        // no-op write to a shared static field
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float spareValue(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecordMoreMenu moreMenu = menu;
        // Dismiss comes first, so the menu is already closed when the share panel appears.
        if (moreMenu.fragment.morePopupMenu != null) moreMenu.fragment.morePopupMenu.dismiss();
        moreMenu.fragment.shareRecord(moreMenu.lesson);
    }
}
