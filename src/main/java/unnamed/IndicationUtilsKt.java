/*
 * Returns one shared CleanupListener instance whatever indication and interaction source are
 * passed. The lookup is wrapped in a replaceable composer group, and the trace events are sent
 * only while tracing is on.
 */
package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class IndicationUtilsKt {

    @Composable
    public static EventListener2 rememberUpdatedInstance(Indication indication, InteractionSource suspendingHandler, Composer composer, int i) {
        // The start call here and the endReplaceableGroup call below must stay paired on every
        // path, or the composer's group structure breaks.
        composer.startReplaceableGroup(1257603829);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1257603829, i, -1, "androidx.compose.foundation.Indication.rememberUpdatedInstance (Indication.kt:74)");
        }
        CleanupListener cleanupListener = CleanupListener.INSTANCE;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return cleanupListener;
    }
}
