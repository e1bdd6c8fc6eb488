/*
 * Converts view insets into plain left, top, right and bottom values, optionally tagged with a
 * name, and reads the system-bar insets inside a composition.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

public final class WindowInsetsKt {
    public static final NamedInsets toInsetsHolder(ViewInsets viewInsets, String name) {
        return new NamedInsets(toInsets(viewInsets), name);
    }

    public static final Insets2 getSystemBarsInsets(Insets2.Provider systemBars, Composer composer, int i) {
        // Start and end trace calls sit under the same check, so the end call runs only when a
        // start call was made.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-282936756, i, -1, "androidx.compose.foundation.layout.<get-systemBars> (WindowInsets.android.kt:179)");
        }
        // Reads the holder through the current composer, with 6 passed through as given, and
        // returns its platform insets.
        PlatformInsets insets = InsetsHolder.companion.getValue(composer, 6).getInsets();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return insets;
    }

    public static final InsetsValues toInsets(ViewInsets viewInsets) {
        // The arguments follow InsetsValues' constructor order: left, top, right, bottom.
        return new InsetsValues(viewInsets.left, viewInsets.top, viewInsets.right, viewInsets.bottom);
    }
}
