/*
 * Supplies the constraints for recordItem's 90 dp thumbnail. It places the image's start 42 dp
 * from the parent's start. Its top and bottom are both linked to the parent's with zero margins,
 * so the image sits between them. CaptionConstraintBlock then positions the info column after the
 * end of this image.
 */
package unnamed;

import androidx.constraintlayout.compose.ConstrainScope;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds no state, so one shared INSTANCE is reused for every cell.
 */
public final class SubtitleConstraintBlock implements Function1 {
    public static final SubtitleConstraintBlock INSTANCE = new SubtitleConstraintBlock();

    /**
     * Leaves the end unlinked, so the fixed 90 dp size alone decides where the image's end falls,
     * which CaptionConstraintBlock then uses.
     */
    public final void subtitleConstraintBlock(ConstrainScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ComposeJava.linkTo(scope.getStart(), scope.getParent().getStart(), Dimens.dp(42), 0.0F, 4, null);
        ComposeJava.linkTo(scope.getTop(), scope.getParent().getTop(), 0.0F, 0.0F, 6, null);
        ComposeJava.linkTo(scope.getBottom(), scope.getParent().getBottom(), 0.0F, 0.0F, 6, null);
    }

    /**
     * Casts the argument to ConstrainScope, forwards it, and returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        subtitleConstraintBlock((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
