/*
 * Composable content of the rank button's constraint layout. On each composition it sets the unit
 * state so the measure policy runs again, clears the shared ConstraintLayoutScope and rebuilds two
 * references. The first is a label constrained to the parent with side margins; the second is a
 * right-arrow image constrained to follow the label. If the scope's helper hash differs after
 * rebuilding, it schedules onChanged as a side effect. That action marks the constraint set dirty
 * and flips the flag the measure policy reads.
 */
package unnamed;

import androidx.compose.runtime.EffectsKt;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.Modifier;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class RankLabelContent extends Lambda implements Function2 {
    /**
     * Set to Unit on every run; its never-equal policy makes even the same value count as a
     * change.
     */
    public final MutableState unitState;
    public final ConstraintLayoutScope scope;
    public final Function0 onChanged;

    public RankLabelContent(MutableState mutableState, ConstraintLayoutScope constraintLayoutScope, Function0 function0) {
        super(2);
        this.unitState = mutableState;
        this.scope = constraintLayoutScope;
        this.onChanged = function0;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.invoke((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int intValue) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Low two bits equal to 2 with a skipping composer mean nothing relevant changed, so the
        // whole group is skipped.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1200550679, intValue, -1,
                        "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)");
            }
            this.unitState.setValue(Unit.INSTANCE);
            final ConstraintLayoutScope constraintLayoutScope = scope;
            // Helper hash taken before reset so it can be compared once the references and
            // constraints are rebuilt.
            int size = constraintLayoutScope.getHelpersHashCode();
            // Reset before createRefs so the references are rebuilt from the start on each run.
            constraintLayoutScope.reset();
            composer.startReplaceGroup(516318127);
            ConstraintLayoutScope.ConstrainedLayoutReferences refs = constraintLayoutScope.createRefs();
            ConstrainedLayoutReference reference = refs.component1();
            ConstrainedLayoutReference reference2 = refs.component2();
            String string = StringResources_androidKt.stringResource(R.string.mihaa_sub_rank, composer, 0);
            long sp = TextUnitKt.getSp(11);
            long textColor = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
            Modifier.Companion companion = Modifier.Companion;
            // The label uses the shared stateless TextConstraintBlock, which captures nothing, so
            // it needs no remember.
            ComposeJava.Text(string, constraintLayoutScope.constrainAs(companion, reference, TextConstraintBlock.INSTANCE), textColor, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3456, 0, 131056);
            Painter painter = PainterResources_androidKt.painterResource(R.drawable.mihaa_icn_right_arrow, composer, 0);
            Modifier iconModifier = ComposeJava.size(companion, Dimens.dp(10.0f));
            // The arrow constraints capture the label reference. They are remembered and rebuilt
            // only when composer.changed reports a different reference or nothing is stored yet.
            composer.startReplaceGroup(709422410);
            boolean changed = composer.changed(reference);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ArrowConstraintBlock(reference);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 arrowConstraints = (Function1) rememberedValue;
            composer.endReplaceGroup();
            // A null content description leaves the arrow image without an accessibility label.
            ImageKt.Image(painter, null, constraintLayoutScope.constrainAs(iconModifier, reference2, arrowConstraints), null, null, 0.0F, null, composer, 48, 120);
            composer.endReplaceGroup();
            // A changed hash means the helpers differ from the set last measured. SideEffect then
            // runs onChanged after this composition is applied, forcing a new measurement.
            if (constraintLayoutScope.getHelpersHashCode() != size) {
                EffectsKt.SideEffect(this.onChanged, composer, 6);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
