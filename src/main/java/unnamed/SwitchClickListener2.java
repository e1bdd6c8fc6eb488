/*
 * A click listener that routes to one of two dialog callbacks based on action. It passes the
 * dialog and the clicked view along.
 */
package unnamed;

import android.view.View;

public final class SwitchClickListener2 implements View.OnClickListener {
    public final int action;
    public final RecognizedRecordHistoryDialog dialog;

    public SwitchClickListener2(RecognizedRecordHistoryDialog recognizedRecordHistoryDialog, int action) {
        this.action = action;
        this.dialog = recognizedRecordHistoryDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the cancel callback. Every other value, including negatives, selects
        // confirm.
        switch (this.action) {
            case 0:
                RecognizedRecordHistoryDialog.onCancelClick(this.dialog, view);
                return;
            default:
                RecognizedRecordHistoryDialog.onConfirmClick(this.dialog, view);
                return;
        }
    }
}
