/*
 * Wraps one getter of a TaskRewardDialog as a no-argument Kotlin function, chosen by the kind code
 * fixed at construction; each invoke calls that getter on the stored dialog again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class GoValueSupplier implements Function0 {
    public final int kind;
    public final TaskRewardDialog source;

    public GoValueSupplier(TaskRewardDialog source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return TaskRewardDialog.getRecyclerViewOf(this.source);
            }
            case 1: {
                return TaskRewardDialog.getSubmitViewOf(this.source);
            }
            case 2: {
                return TaskRewardDialog.getMoreViewOf(this.source);
            }
            case 3: {
                return TaskRewardDialog.getTitleViewOf(this.source);
            }
            // Any kind other than 0 to 3, negatives included, falls through to the dialog layout
            // getter.
            default: {
                return TaskRewardDialog.getDialogLayoutOf(this.source);
            }
        }

    }
}
