/*
 * Routes one argument to a create or update call for a feed item's embedded views, picked by kind.
 * Kinds 0, 2 and 4 take a Context and build a view. Kinds 1 and 3 take an existing view to
 * refresh, and any other kind takes a WealthLevelView.
 */
package unnamed;

import android.content.Context;

import subarea.filepath.axis.deadline.QOfflineMapView;
import subarea.filepath.frames.recoginition.fitsize.WealthLevelView;
import subarea.filepath.frames.recoginition.fitsize.F364673View;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction2 implements Function1 {

    public final int kind;
    public final FeedItem scope;

    public DispatchFunction2(FeedItem profile, int kind) {
        this.kind = kind;
        scope = profile;
    }

    /**
     * The argument's type must match the kind; a mismatched pair throws ClassCastException at the
     * cast.
     */
    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                return RecordHistoryCellKt2.createOfflineMapView(scope, (Context) argument);
            case 1:
                return RecordHistoryCellKt2.updateOfflineMap(scope, (QOfflineMapView) argument);
            case 2:
                return RecordHistoryCellKt2.createUserProfileView(scope, (Context) argument);
            case 3:
                return RecordHistoryCellKt2.updateUserProfileView(scope, (F364673View) argument);
            case 4:
                return RecordHistoryCellKt2.createPrecisionView(scope, (Context) argument);
            default:
                return RecordHistoryCellKt2.updatePrecisionView(scope, (WealthLevelView) argument);
        }
    }
}
