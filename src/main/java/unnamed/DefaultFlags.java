/*
 * Exposes one Boolean static composition local, whose default comes from FalseSupplier.INSTANCE,
 * through a public field and a getter.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class DefaultFlags {
    public static final ProvidableCompositionLocal<Boolean> falseFlag = CompositionLocalKt.staticCompositionLocalOf(FalseSupplier.INSTANCE);

    public static final ProvidableCompositionLocal<Boolean> getFalseFlag() {
        return falseFlag;
    }
}
