/*
 * Resolves a color resource id to a Compose color inside a composition, reading the Context from
 * the current composition local and resolving the color against that Context's theme.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ColorResourcesKt {
    public static final long colorResource(int id, Composer composer, int changed) {
        // Start and end are guarded by the same check, so a trace event is opened and closed only
        // while a trace is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1777644873, changed, -1, "androidx.compose.ui.res.colorResource (ColorResources.android.kt:33)");
        }
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // getColor yields an ARGB int, which Color converts to the packed long returned here.
        long color = androidx.compose.ui.graphics.ColorKt.Color(context.getResources().getColor(id, context.getTheme()));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }
}
