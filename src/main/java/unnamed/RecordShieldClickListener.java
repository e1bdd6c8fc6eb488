/*
 * Handles the shield entry, which appears only for records belonging to other users. It removes
 * the menu's record from the fragment's list adapter and then closes the current popup.
 */
package unnamed;

import android.view.View;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecordShieldClickListener implements View.OnClickListener {
    public transient char spareChar;
    public transient long spareLong;
    public final RecordMoreMenu menu;

    public RecordShieldClickListener(RecordMoreMenu menu) {
        this.menu = menu;
    }

    public float spareValue(char value) {
        // no-op write to a shared static field
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public float spareValue(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecordMoreMenu moreMenu = menu;
        // Removal comes before dismiss, the reverse of the other menu listeners. Only the adapter
        // is changed; no view-model call is made.
        moreMenu.fragment.adapter.removeItem(moreMenu.lesson);
        if (moreMenu.fragment.morePopupMenu != null) moreMenu.fragment.morePopupMenu.dismiss();
    }
}
