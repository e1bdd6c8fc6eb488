/*
 * Constraint block that aligns a child's baseline with the baseline of a given sibling and links
 * its end to the parent's end. Top, bottom and start are left free.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.LayoutReference;

public final class IconConstraints implements Function1 {
    /**
     * Sibling whose baseline this child follows. It is set once in the constructor and read on
     * every constrain call.
     */
    public final ConstrainedLayoutReference reference;

    public IconConstraints(ConstrainedLayoutReference reference) {
        this.reference = reference;
    }

    /**
     * Vertical placement comes only from the baseline link, so this child lines up its text with
     * the reference rather than being centred on it.
     */
    public final void constrain(ConstrainScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        HorizontalLinks.linkTo$default(scope.getBaseline(), reference.getBaseline(), 0.0F, 0.0F, 6, null);
        HorizontalLinks.linkTo$default(scope.getEnd(), scope.getParent().getEnd(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        constrain((ConstrainScope) scope);
        return Unit.INSTANCE;
    }
}
