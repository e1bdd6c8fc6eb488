/*
 * Returns the system bars WindowInsets used for visual components, wrapped in a trace event when
 * tracing is on.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;

public final class SystemBarsDefaultInsetsKt {
    public static final WindowInsets getSystemBarsForVisualComponents(WindowInsets.Companion holder, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2011811170, changed, -1, "androidx.compose.material3.internal.<get-systemBarsForVisualComponents> (SystemBarsDefaultInsets.android.kt:23)");
        }
        // Only the bits of changed under mask 14, binary 1110, are passed on.
        WindowInsets insets = WindowInsets_androidKt.getSystemBars(holder, composer, changed & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return insets;
    }
}
