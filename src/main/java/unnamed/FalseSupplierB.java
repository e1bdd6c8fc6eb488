/*
 * Second zero-argument function that always returns false, passed by LayoutSpacing's span-range
 * conversion as the default for the span key.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FalseSupplierB extends Lambda<Boolean> implements Function0<Boolean> {
    public static final FalseSupplierB INSTANCE = new FalseSupplierB();

    public FalseSupplierB() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return false;
    }
}
