/*
 * Positive-button handler for the single-room delete dialog: it closes the dialog and queues the
 * record delete and list reload on the IO queue.
 */
package subarea.filepath.axis.dete.talent;

import unnamed.DialogCallback;
import unnamed.ItemPainter;
import unnamed.ThreadUtils;

public final class TWTRFrameSheetActivity$DeleteVisitedListener implements ItemPainter {
    public final TWTRFrameSheetActivity activity;

    public TWTRFrameSheetActivity$DeleteVisitedListener(TWTRFrameSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void paint(DialogCallback dialog, int which) {
        dialog.cancel();
        ThreadUtils.executeOnIoQueue(new TWTRFrameSheetActivity$DeleteVisitedListener$DeleteVisitedRunnable(this));
    }
}
