/*
 * Constraint block for the arrow icon in the rank button. RankLabelContent remembers one instance
 * per label reference and passes it to constrainAs, which calls invoke with the arrow's
 * ConstrainScope, placing the arrow just after the label and centred on it.
 */
package unnamed;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArrowConstraintBlock implements Function1 {
    public final ConstrainedLayoutReference anchor;

    public ArrowConstraintBlock(ConstrainedLayoutReference reference) {
        this.anchor = reference;
    }

    public final void applyArrowConstraints(ConstrainScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        // The arrow's start edge sits 3 dp past the label's end edge, so the label's width sets
        // the arrow's horizontal position.
        ComposeJava.linkTo(scope.getStart(), this.anchor.getEnd(), Dimens.dp(3.0f), 0.0F, 4, null);
        // Bias 0.5 centres the arrow between the label's top and bottom, not the parent's.
        scope.centerVerticallyTo(this.anchor, 0.5f);
    }

    @Override
    public Object invoke(Object o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        applyArrowConstraints((ConstrainScope) o);
        return Unit.INSTANCE;
    }

}
