package unnamed;

import subarea.filepath.axis.deadline.JNsCommVipGrowthSearchClientShowInfoRsp;
import subarea.filepath.frames.recoginition.fitsize.FullScreenInterstitialCoverViewLayout;
import kotlin.jvm.functions.Function0;

/**
 * One function type serves the providers below, chosen by an index fixed at construction (26 and
 * any other value reach the default branch). Each call runs the chosen provider again, and whatever
 * it returns is passed through as Object.
 */
public final class ThunkDispatcher implements Function0 {
    public final int index;

    public ThunkDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 6:
                return VisitCellDelegate.accessBuildDefaultImageOptions();
            case 13:
                return RecordHistoryCellKt.access$stateScreen$lambda$9$lambda$6$lambda$4$lambda$5();
            case 14:
                return RecordHistoryCellKt.access$stateScreen$lambda$9$lambda$6$lambda$4();
            case 15:
                return RecordHistoryCellKt.access$stateScreen$lambda$9$lambda$6();
            case 20:
                return PhotoPickerFragment.PhotoAdapter.PhotoViewHolder.lambdaImageOptions();
            case 21:
                return RoomExitDialog.createAdapter();
            case 22:
                return SharedPrefsHolder.newInstance();
            default:
                return JNsCommVipGrowthSearchClientShowInfoRsp.resolveRtl();
        }
    }
}
