/*
 * Singleton three-argument lambda that takes a back-stack entry, a composer and change flags. It
 * does nothing except emit a trace start and end while Compose tracing is running.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class DialogNavigatorLambda extends Lambda implements Function3 {
    public static final DialogNavigatorLambda INSTANCE = new DialogNavigatorLambda();

    public DialogNavigatorLambda() {
        super(3);
    }

    public final void invoke(NavBackStackEntry entry, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            // Uses the same key, -1092249270, that DialogNavigatorSingletons passes to
            // composableLambdaInstance.
            ComposerKt.traceEventStart(-1092249270, changed, -1, "androidx.navigation.compose.ComposableSingletons$DialogNavigatorKt.lambda-1.<anonymous> (DialogNavigator.kt:64)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object entryArg, Object composerArg, Object changedArg) {
        // A null or non-numeric third argument makes this throw; the result is always Unit.
        invoke((NavBackStackEntry) entryArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
