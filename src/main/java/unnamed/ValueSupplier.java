/*
 * A Kotlin Function0 whose invoke calls one of three static SupplierHost methods on owner, chosen
 * by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public final SupplierHost owner;

    public ValueSupplier(SupplierHost supplierHost, int kind) {
        this.kind = kind;
        this.owner = supplierHost;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 selects the primary supply and kind 1 the secondary; any other value falls
            // through to supplyFallback.
            case 0:
                return SupplierHost.supplyPrimary(this.owner);
            case 1:
                return SupplierHost.supplySecondary(this.owner);
            default:
                return SupplierHost.supplyFallback(this.owner);
        }
    }
}
