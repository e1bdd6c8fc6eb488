package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The fixed composable contents of ConfirmDialogs' previews (MihaaPreview's dialog, ClickableOutline's animated
 * element). Previews only: both draw nothing of their own.
 */
public final class ComposableSingletons$ConfirmDialogsKt {
    public static final ComposableSingletons$ConfirmDialogsKt INSTANCE = new ComposableSingletons$ConfirmDialogsKt();

    public static final Function2<Composer, Integer, Unit> previewDialogContent = (Function2) ComposableLambdaKt.composableLambdaInstance(
            -1416349813, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> Unit.INSTANCE);

    public static final Function3 outlineContent = (Function3) ComposableLambdaKt.composableLambdaInstance(
            1858640519, false, (Function3<Object, Composer, Integer, Unit>) (scope, composer, changed) -> Unit.INSTANCE);

    private ComposableSingletons$ConfirmDialogsKt() {
    }

    public final Function2<Composer, Integer, Unit> getPreviewDialogContent() {
        return previewDialogContent;
    }

    public final Function3 getOutlineContent() {
        return outlineContent;
    }
}
