/*
 * Holds the default SelectionColors and a composition local that hands it out whenever no ancestor
 * provides another value.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public final class ColorsKt {
    /**
     * Structural equality means readers recompose only when a newly provided value is not equals()
     * to the previous one.
     */
    public static final ProvidableCompositionLocal<SelectionColors> DEFAULT_PROVIDER = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), ColorProviderLambda.INSTANCE);
    public static final SelectionColors DEFAULT_COLOR;

    static {
        long c = ColorKt.Color(4282550004L);
        DEFAULT_COLOR = new SelectionColors(c, ComposeJava.copy(c, 0.4f, 0.0f, 0.0f, 0.0f, 14, null), null);
    }

    public static final SelectionColors getDEFAULT_COLOR() {
        return DEFAULT_COLOR;
    }

    public static final ProvidableCompositionLocal<SelectionColors> getDEFAULT_PROVIDER() {
        return DEFAULT_PROVIDER;
    }
}
