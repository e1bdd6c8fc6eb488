/*
 * Adapts a Kotlin Function0 to one of six static accessors on BeautificationResourceCellDialog.
 * The index fixed at construction picks the accessor, and invoke returns whatever that accessor
 * returns. One class can thus stand in for several different no-argument callbacks on the same
 * dialog.
 */
package unnamed;

import subarea.filepath.axis.dete.talent.bilateral.collinear.BeautificationResourceCellDialog;
import kotlin.jvm.functions.Function0;

public final class DialogAction implements Function0 {
    public final int action;
    public final BeautificationResourceCellDialog target;
    public DialogAction(BeautificationResourceCellDialog dialog, int index) {
        this.action = index;
        this.target = dialog;
    }
    @Override
    public final Object invoke() {
        switch (this.action) {

            case 0: {
               return BeautificationResourceCellDialog.accessProvideEmptyMedal(this.target);
            }

            case 1: {
              return BeautificationResourceCellDialog.accessFinishWithSuccess(this.target);
            }

            case 2: {
              return  BeautificationResourceCellDialog.accessOnSaveFailed(this.target);
            }

            case 3: {
               return BeautificationResourceCellDialog.accessInflateBinding(this.target);
            }

            case 4: {
                return BeautificationResourceCellDialog.accessLoadSelectedTabIcon(this.target);
            }

            // Any index outside 0 to 4, including negatives, runs accessLoadNormalTabIcon.
            default: {
               return BeautificationResourceCellDialog.accessLoadNormalTabIcon(this.target);
            }
        }
    }
}
