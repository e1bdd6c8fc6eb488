package unnamed;

import androidx.compose.runtime.ComposerKt;

public final class IndicationUtilsKt {

    /**
     * Always returns the shared CleanupListener instance, whatever indication and handler are
     * given. The trace calls bracket this only when tracing is enabled.
     */
    @ComposableMarker
    public static EventListener2 rememberUpdatedInstance(IndicationSource indication, SuspendingHandler suspendingHandler, ComposerHandle composer, int i) {
        composer.startGroupWithKey(1257603829);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1257603829, i, -1, "androidx.compose.foundation.Indication.rememberUpdatedInstance (Indication.kt:74)");
        }
        CleanupListener cleanupListener = CleanupListener.INSTANCE;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.startNode();
        return cleanupListener;
    }
}
