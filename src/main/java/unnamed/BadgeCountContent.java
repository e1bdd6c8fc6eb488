/*
 * Composable body of a constraint layout that draws a badge image with the points count beside it.
 * It sets the shared trigger state, records the scope's helper hash, resets the scope and creates
 * two references. It then constrains the image with CenterHorizontalConstraints and the text with
 * a remembered AnchoredTitleConstraints. If the helper hash differs afterwards, $content is
 * scheduled as a side effect that runs once the composition is applied. The points value comes
 * from the captured FeedItem.
 */
package unnamed;

import androidx.compose.runtime.EffectsKt;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.Modifier;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

public final class BadgeCountContent extends Lambda implements Function2 {
    /**
     * Set to Unit on every run of this body, so anything reading this state is invalidated
     * whenever the content recomposes.
     */
    public final MutableState $trigger;
    public final ConstraintLayoutScope $scope;
    public final Function0 $content;
    public final FeedItem $points;

    public BadgeCountContent(MutableState mutableState, ConstraintLayoutScope constraintLayoutScope, Function0 function0, FeedItem userProfile2) {
        super(2);
        this.$trigger = mutableState;
        this.$scope = constraintLayoutScope;
        this.$content = function0;
        this.$points = userProfile2;
    }

    /**
     * Under Compose's changed-flag convention, low bits equal to 2 with a composer that may skip
     * mean nothing changed, so the whole group is skipped.
     */
    public final void invoke(Composer composer, int n) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if ((n & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1200550679, n, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)");
            }
            this.$trigger.setValue(Unit.INSTANCE);
            ConstraintLayoutScope constraintLayoutScope = this.$scope;
            // Taken before reset so the comparison at the end can tell whether building the
            // children changed the helpers.
            int n2 = constraintLayoutScope.getHelpersHashCode();
            constraintLayoutScope.reset();
            composer.startReplaceGroup(2045362707);
            ConstraintLayoutScope.ConstrainedLayoutReferences refs = constraintLayoutScope.createRefs();
            ConstrainedLayoutReference constraintRef = refs.component1();
            ConstrainedLayoutReference constraintRef2 = refs.component2();
            // The image is 15 units tall with ContentScale.Fit, and UserBadgeUtils.getWealthBadge
            // picks its drawable from the current points.
            ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(UserBadgeUtils.getWealthBadge(this.$points.points), composer, 0), StringDecoder.decode("Ahc4WQsOGxpGPAUAEBQD="), constraintLayoutScope.constrainAs(ComposeJava.height(Modifier.Companion, Dimens.dp(15)), constraintRef, CenterHorizontalConstraints.INSTANCE), null, androidx.compose.ui.layout.ContentScale.Companion.getFit(), 0.0f, null, composer, 24576, 104);
            int n3 = this.$points.points;
            // Zero or negative points give an empty label, for example 0 → "" and 42 → "42".
            String string2 = n3 > 0 ? String.valueOf(n3) : "";
            Modifier modifier = ComposeJava.height(Modifier.Companion, Dimens.dp(15));
            composer.startReplaceGroup(2144215029);
            // The constraint lambda is rebuilt only when the badge reference changed or the slot
            // is still empty, so recompositions hand constrainAs the same instance.
            boolean changed = composer.changed(constraintRef);
            Object object = composer.rememberedValue();
            if (changed || object == Composer.Companion.getEmpty()) {
                object = new AnchoredTitleConstraints(constraintRef);
                composer.updateRememberedValue(object);
            }
            composer.endReplaceGroup();
            RecordHistoryCellKt2.drawNumberText(string2, constraintLayoutScope.constrainAs(modifier, constraintRef2, (Function1)object), composer, 0, 0);
            // Closes the group opened before createRefs; start and end calls must stay paired.
            composer.endReplaceGroup();
            // A changed hash means the helpers changed during this pass, so $content is run as a
            // side effect after composition.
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
