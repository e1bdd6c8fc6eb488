/*
 * Zero-argument function that returns one of four AnnouncementDialog lookups for the dialog it
 * holds, picked by actionType: 0 gives the title view, 1 the close view and 2 the edit text.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActionDispatcher2 implements Function0 {
    public final int actionType;
    public final AnnouncementDialog dialog;

    public ActionDispatcher2(AnnouncementDialog announcementDialog, int actionType) {
        this.actionType = actionType;
        this.dialog = announcementDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.actionType) {
            case 0:
                return AnnouncementDialog.lookupTitleView(this.dialog);
            case 1:
                return AnnouncementDialog.lookupCloseView(this.dialog);
            case 2:
                return AnnouncementDialog.lookupEditText(this.dialog);
            // Every other actionType, whether 3, negative or larger, returns the save view.
            default:
                return AnnouncementDialog.lookupSaveView(this.dialog);
        }
    }
}
