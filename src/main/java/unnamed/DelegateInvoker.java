/*
 * Adapts five static accessors of SuperTreasureDialog to a Kotlin Function0: the constructor
 * captures the dialog and a case number, and invoke passes the dialog to the accessor that the
 * number selects and returns what it returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DelegateInvoker implements Function0 {
    public final int caseId;
    public final SuperTreasureDialog dialog;

    public DelegateInvoker(SuperTreasureDialog superTreasureDialog, int caseId) {
        this.caseId = caseId;
        this.dialog = superTreasureDialog;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 3 pick closeButtonOf, titleViewOf, descViewOf and imageResViewOf in that
        // order; any other value, including negatives, falls to nameValueViewOf.
        switch (this.caseId) {
            case 0:
                return SuperTreasureDialog.closeButtonOf(this.dialog);
            case 1:
                return SuperTreasureDialog.titleViewOf(this.dialog);
            case 2:
                return SuperTreasureDialog.descViewOf(this.dialog);
            case 3:
                return SuperTreasureDialog.imageResViewOf(this.dialog);
            default:
                return SuperTreasureDialog.nameValueViewOf(this.dialog);
        }
    }
}
