/*
 * Chooses the PrefetchScheduler for Compose lazy layouts: a static no-op scheduler when the build
 * fingerprint reads robolectric, and otherwise an AndroidPrefetchScheduler remembered per View.
 * The composable function wraps each branch in its own replace group and, when tracing is on, in
 * paired trace events.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler;
import androidx.compose.foundation.lazy.layout.PrefetchRequest;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;

public final class PrefetchSchedulerProvider {
    public static final PrefetchScheduler defaultPrefetchScheduler;

    static {
        String str = Build.FINGERPRINT;
        Locale locale = Locale.ROOT;
        // Locale.ROOT lowercases the same way under every device locale, so the comparison does
        // not depend on user settings.
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // a scheduler that does nothing when the build fingerprint is "robolectric"
        defaultPrefetchScheduler = Intrinsics.areEqual(lowerCase, "robolectric") ? new PrefetchScheduler() {
            @Override
            public void schedulePrefetch(PrefetchRequest request) {
            }
        } : null;
    }

    public static final PrefetchScheduler rememberDefaultPrefetchScheduler(Composer composer, int changedFlags) {
        PrefetchScheduler prefetchScheduler;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1141871251, changedFlags, -1, "androidx.compose.foundation.lazy.layout.rememberDefaultPrefetchScheduler (PrefetchScheduler.android.kt:32)");
        }
        if (defaultPrefetchScheduler != null) {
            // Each branch uses its own group key, so switching branches keeps the composition's
            // slot layout consistent.
            composer.startReplaceGroup(1213893039);
            composer.endReplaceGroup();
            prefetchScheduler = defaultPrefetchScheduler;
        } else {
            composer.startReplaceGroup(1213931944);
            // Reads the current View from LocalView, which is the View the scheduler is built for.
            View view = composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            boolean changed = composer.changed(view);
            Object rememberedValue = composer.rememberedValue();
            // Builds a new scheduler on first composition, when nothing is remembered yet, or when
            // the View has changed. Otherwise it reuses the remembered scheduler.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new AndroidPrefetchScheduler(view);
                composer.updateRememberedValue(rememberedValue);
            }
            prefetchScheduler = (AndroidPrefetchScheduler) rememberedValue;
            composer.endReplaceGroup();
        }
        // Ends the trace only if one is in progress, pairing with the start above.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return prefetchScheduler;
    }
}
