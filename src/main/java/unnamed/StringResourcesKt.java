/*
 * Provides composable string lookups. Each one fetches Resources through the composer and calls
 * getString. A trace start and end pair wraps the lookup, and it runs only while Compose tracing
 * is active.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.Resources_androidKt;
import java.util.Arrays;

public final class StringResourcesKt {
    public static final String stringResource(int id, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            // Start and end are guarded by the same check so the trace events stay paired.
            ComposerKt.traceEventStart(1223887937, changed, -1, "androidx.compose.ui.res.stringResource (StringResources.android.kt:32)");
        }
        String string = Resources_androidKt.resources(composer, 0).getString(id);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return string;
    }

    public static final String stringResourceWithArgs(int id, Object[] args, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2071230100, changed, -1, "androidx.compose.ui.res.stringResource (StringResources.android.kt:46)");
        }
        // args is copied before formatting; for example, a format "%1$d items" with args {3} gives
        // "3 items".
        String string = Resources_androidKt.resources(composer, 0).getString(id, Arrays.copyOf(args, args.length));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return string;
    }
}
