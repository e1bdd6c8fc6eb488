/*
 * Wraps MedalEditorScreen.INSTANCE in a ComposableLambda created once during static
 * initialization, with a fixed key and tracking turned off. getComposable hands that same lambda
 * to callers on every call, cast to a three-argument function type.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class MedalEditorComposables {
    public static final MedalEditorComposables INSTANCE = new MedalEditorComposables();
    /**
     * The key must stay stable so Compose can match this lambda's group across compositions.
     */
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(2079796187, false, MedalEditorScreen.INSTANCE);

    public final Function3<ScaleMetrics, Composer, Integer, Unit> getComposable() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (Function3<ScaleMetrics, Composer, Integer, Unit>) (Function3) composable;
    }
}
