package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Pins the close icon to the parent's top edge and to the parent edge given by g(), each with a
 * margin of 8.
 */
public final class ButtonConstraintBlock implements Function1 {
    public static final ButtonConstraintBlock INSTANCE = new ButtonConstraintBlock();

    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        applyConstraints((ne0) obj);
        return Unit.INSTANCE;
    }

    public final void applyConstraints(ne0 scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        vq1 top = scope.j();
        te0.b parentTop = scope.h().i();
        float f = 8;
        uq1.a(top, parentTop, Dimens.dp(f), 0.0F, 4, null);
        zq5.a(scope.g(), scope.h().g(), Dimens.dp(f), 0.0F, 4, null);
    }
}
