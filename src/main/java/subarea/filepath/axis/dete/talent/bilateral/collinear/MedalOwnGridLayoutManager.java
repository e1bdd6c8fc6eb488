package subarea.filepath.axis.dete.talent.bilateral.collinear;

import androidx.fragment.app.FragmentActivity;

import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Passes the activity and a fixed 5 to the base class. canScrollVertically() always returns false.
 */
public final class MedalOwnGridLayoutManager extends MCATRouteDetailWalkControllerManager {

    public MedalOwnGridLayoutManager(FragmentActivity activity) {
        super(activity, 5);
    }

    @Override
    public boolean canScrollVertically() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return false;
    }
}
