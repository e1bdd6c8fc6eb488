/*
 * Composable body of a constraint layout that shows a status image and a caption, both chosen by
 * one index from 0 to 6. The index is the countdown timer's retry count when a timer exists,
 * otherwise 0 when $shouldShowPoints is 0, otherwise 6. Index 6 hides the image and formats the
 * caption with $points. The index is held in an IntRef shared with ItemConstraintsA and
 * ItemConstraintsB, which build the text and image constraints. Around this, the trigger is set,
 * the scope is reset before its references are made, and $content runs as a side effect when the
 * helper hash changes.
 */
package unnamed;

import androidx.compose.runtime.EffectsKt;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.Modifier;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;
import androidx.compose.runtime.MutableState;

public final class ConstraintLayoutContent extends Lambda implements Function2 {
    public final MutableState $trigger;
    public final ConstraintLayoutScope $scope;
    public final Function0 $content;
    /**
     * Supplies the optional countdown state, read through getTimer for the guard and through the
     * timer field for the index.
     */
    public final CountdownRecord $recordCount;
    /**
     * Used as a flag: 0 selects index 0 when there is no timer, any other value selects 6.
     */
    public final int $shouldShowPoints;
    public final int $points;

    public ConstraintLayoutContent(MutableState mutableState, ConstraintLayoutScope constraintLayoutScope, Function0 function0, CountdownRecord countdownRecord, int n, int n2) {
        super(2);
        this.$trigger = mutableState;
        this.$scope = constraintLayoutScope;
        this.$content = function0;
        this.$recordCount = countdownRecord;
        this.$shouldShowPoints = n;
        this.$points = n2;
    }

    public final void invoke(Composer composer, int n) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Compose's changed-flag check: when nothing changed and skipping is allowed, the group is
        // skipped.
        if ((n & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1200550679, n, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)");
            }
            this.$trigger.setValue(Unit.INSTANCE);
            ConstraintLayoutScope constraintLayoutScope = this.$scope;
            int n2 = constraintLayoutScope.getHelpersHashCode();
            constraintLayoutScope.reset();
            composer.startReplaceGroup(943143427);
            ConstraintLayoutScope.ConstrainedLayoutReferences refs = constraintLayoutScope.createRefs();
            ConstrainedLayoutReference constraintRef = refs.component1();
            ConstrainedLayoutReference constraintRef2 = refs.component2();
            composer.startReplaceGroup(-1493594657);
            CountdownRecord countdownRecord = this.$recordCount;
            CountdownRecord.CountdownState countdownState = countdownRecord.getTimer();
            int n3 = this.$points;
            int n4 = this.$shouldShowPoints;
            // Nothing is drawn only when there is no timer, the flag is nonzero and $points is 0
            // or less. For example, no timer with flag 1 and 0 points draws neither child, while
            // 30 points goes on with index 6.
            if (countdownState != null || n4 == 0 || n3 > 0) {
                IntRef index = new IntRef();
                CountdownRecord.CountdownState countdownState2 = countdownRecord.timer;
                int n5;
                if (countdownState2 != null) {
                    n5 = countdownState2.getRetries();
                } else if (n4 == 0) {
                    n5 = 0;
                } else {
                    n5 = 6;
                }
                index.element = n5;
                // Any index outside 0..6 falls back to 0, so a retry count of 9 or −1 gives 0. The
                // drawable and title arrays are read at indices up to 6, so each needs at least
                // seven entries.
                if (n5 < 0 || n5 > 6) {
                    index.element = 0;
                }
                String string2 = StringDecoder.decode("Ahc4WQ8DGwtaPA8MFAIbLQRGDx0QCw===");
                // Alpha 0 at index 6 hides the image while it keeps its measured place in the
                // layout. Crop scaling fills its box.
                ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(RecordHistoryCellKt2.getDrawableIds()[index.element], composer, 0), string2, constraintLayoutScope.constrainAs(androidx.compose.ui.draw.AlphaKt.alpha(Modifier.Companion, index.element != 6 ? 1.0f : 0.0f), constraintRef, new ItemConstraintsB(index)), null, androidx.compose.ui.layout.ContentScale.Companion.getCrop(), 0.0f, null, composer, 24576, 104);
                String string3;
                // Each branch has its own replace group, which keeps the composer's slots separate
                // when the index moves between 6 and other values.
                if (index.element != 6) {
                    composer.startReplaceGroup(-1493544432);
                    string3 = androidx.compose.ui.res.StringResources_androidKt.stringResource(RecordHistoryCellKt2.getTitleIds()[index.element], composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1493542444);
                    // Only index 6 passes $points as a format argument, so with 30 points the
                    // caption is title 6 filled in with 30.
                    string3 = androidx.compose.ui.res.StringResources_androidKt.stringResource(RecordHistoryCellKt2.getTitleIds()[6], new Object[]{n3}, composer, 0);
                    composer.endReplaceGroup();
                }
                Modifier modifier = constraintLayoutScope.constrainAs(Modifier.Companion, constraintRef2, new ItemConstraintsA(index));
                // Caption text is white at 13 sp.
                TextStyle textStyle = ComposeJava.textStyle(androidx.compose.ui.res.ColorResources_androidKt.colorResource(org.nown.ciefq.R.color.mihaa_pure_white, composer, 0), TextUnitKt.getSp(13), null, 0L);
                ComposeJava.Text(string3, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65532);
            }
            // Closes the conditional group, then the group opened before createRefs. Both calls
            // run even when nothing was drawn, which keeps every start paired with an end.
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            // Compared with the hash taken before reset; a difference schedules $content to run
            // once composition is applied.
            if (constraintLayoutScope.getHelpersHashCode() != n2) {
                EffectsKt.SideEffect(this.$content, composer, 6);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object object, Object object2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
