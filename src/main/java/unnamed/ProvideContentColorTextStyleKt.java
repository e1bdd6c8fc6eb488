/*
 * Composable that merges the given TextStyle into the current LocalTextStyle and provides the
 * result, along with the given color as LocalContentColor, around the content lambda. It follows
 * the Compose restart-group protocol. It works out change flags for its three parameters, skips
 * its body when none changed and the composer is skipping, and registers a restart lambda.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

public final class ProvideContentColorTextStyleKt {

    public static final void ProvideContentColorTextStyle(final long j, final TextStyle fontContext, final Function2<? super Composer, ? super Integer, Unit> function2, Composer composer, final int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(-716124955);
        // Each parameter has its own bit slot in i. When the caller left a slot empty, the
        // composer is asked and stores changed or same: 4 or 2 under mask 6 for j, 32 or 16 under
        // mask 48 for fontContext, 256 or 128 under mask 384 for function2.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(j) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(fontContext) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changedInstance(function2) ? 256 : 128;
        }
        // Mask 147 picks each slot's same bit plus bit 0. A result of 146 means all three
        // parameters are unchanged and bit 0 is clear, and only then, while the composer is
        // skipping, is the body skipped.
        if ((i2 & 147) != 146 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-716124955, i2, -1, "androidx.compose.material3.internal.ProvideContentColorTextStyle (ProvideContentColorTextStyle.kt:38)");
            }
            // The passed style is merged over the inherited one, so any field it leaves
            // unspecified keeps the surrounding value.
            TextStyle fontContext2 = startRestartGroup.consume(TextStyleLocals.getLocalTextStyle()).merge(fontContext);
            // i2 >> 3 & 112 moves the content lambda's change bits from its slot here into the
            // second slot that provide reads; for example, 256 becomes 32.
            CompositionLocals.provide(new ProvidedValue[]{ContentColorLocals.getLocalContentColor().d(ColorUtils2.box(j)), TextStyleLocals.getLocalTextStyle().d(fontContext2)}, function2, startRestartGroup, i2 >> 3 & 112 | 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this composable with the same arguments on recomposition.
            final class RestartLambda extends Lambda implements Function2 {
                public RestartLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i3) {
                    // The restart uses the caller's original flags i, not the computed i2, with
                    // bit 0 set before updateChangedFlags adjusts them.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                    ProvideContentColorTextStyleKt.ProvideContentColorTextStyle(j, fontContext, function2, composer2, updatedFlags);
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }
}
