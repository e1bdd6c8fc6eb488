package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Ties the title to all four parent edges with no margins, which centres it both horizontally and
 * vertically in the header.
 */
public final class TitleConstraintBlock implements Function1 {
    public static final TitleConstraintBlock INSTANCE = new TitleConstraintBlock();

    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        applyConstraints((ne0) obj);
        return Unit.INSTANCE;
    }

    public final void applyConstraints(ne0 scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        uq1.a(scope.j(), scope.h().i(), 0.0F, 0.0F, 6, null);
        uq1.a(scope.e(), scope.h().f(), 0.0F, 0.0F, 6, null);
        zq5.a(scope.i(), scope.h().h(), 0.0F, 0.0F, 6, null);
        zq5.a(scope.g(), scope.h().g(), 0.0F, 0.0F, 6, null);
    }
}
