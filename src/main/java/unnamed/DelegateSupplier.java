/*
 * Adapts a BaseDialogFragment3 to a Kotlin Function0 so one of the owner's values is resolved
 * lazily on each invoke: kind 0 calls resolvePrimary and any other kind calls resolveSecondary.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DelegateSupplier implements Function0 {

    public final int kind;  // selects which of the owner's values is supplied
    public final BaseDialogFragment3 owner;

    public DelegateSupplier(BaseDialogFragment3 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BaseDialogFragment3.resolvePrimary(owner);
            default:
                return BaseDialogFragment3.resolveSecondary(owner);
        }
    }
}
