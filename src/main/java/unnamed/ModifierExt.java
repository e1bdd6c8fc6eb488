/*
 * Returns the modifier chained through then with a ZIndexElement holding the given zIndex.
 */
package unnamed;

import androidx.compose.ui.ZIndexElement;

/**
 * 层级处理
 */
public final class ModifierExt {
    public static final androidx.compose.ui.Modifier zIndex(androidx.compose.ui.Modifier modifier, float zIndex) {
        return modifier.then(new ZIndexElement(zIndex));
    }
}
