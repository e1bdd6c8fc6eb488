/*
 * Holds one helper that ignores its focus properties argument and always returns null.
 */
package unnamed;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;

public final class FocusStateHolder {
    public static PrefetchScheduler resolveFocusProperties(FocusProperties fc) {
        return null;
    }
}
