/*
 * Looks up one FamilyMemberDeleteDialog view chosen by selector: each invoke calls the matching
 * static finder with the stored dialog, so a single class can back several separate lookups.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SwitchSupplier2 implements Function0 {
    public final int selector;
    public final FamilyMemberDeleteDialog dialog;

    public SwitchSupplier2(FamilyMemberDeleteDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 3 pick the close icon, avatar, nick view and cancel view; any other
        // value, such as 4 or -1, returns the submit view.
        switch (this.selector) {
            case 0:
                return FamilyMemberDeleteDialog.findCloseIcon(this.dialog);
            case 1:
                return FamilyMemberDeleteDialog.findAvatar(this.dialog);
            case 2:
                return FamilyMemberDeleteDialog.findNickView(this.dialog);
            case 3:
                return FamilyMemberDeleteDialog.findCancelView(this.dialog);
            default:
                return FamilyMemberDeleteDialog.findSubmitView(this.dialog);
        }
    }
}
