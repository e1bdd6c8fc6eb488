package unnamed;

import subarea.filepath.axis.deadline.JNsCommVipGrowthSearchClientShowInfoRsp;
import subarea.filepath.frames.recoginition.fitsize.FullScreenInterstitialCoverViewLayout;
import kotlin.jvm.functions.Function0;

/**
 * One function type serves 30 different providers, chosen by an index fixed at construction. Index
 * 0 to 28 each map to their own case. Any other value, including negatives, falls through to the
 * default branch, so adding a case shifts which index reaches the default. Each call runs the
 * chosen provider again, and whatever it returns is passed through as Object.
 */
public final class ThunkDispatcher implements Function0 {
    public final int index;

    public ThunkDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return EventTracker.getBuffer();
            case 1:
                return DialogQueueManager.newQueue();
            case 2:
                return GiftCustomBubble.getTitle();
            case 3:
                return GiftCustomBubble.getSubtitle();
            case 4:
                return KtvPlaybackController.create2();
            case 5:
                return KtvPlaybackController.getScope();
            case 6:
                return VisitCellDelegate.accessBuildDefaultImageOptions();
            case 7:
                return RoomHomeFragment.provideVisitAdapter();
            case 8:
                return RoomHomeFragment.provideMyRoomAdapter();
            case 9:
                return RoomHomeFragment.provideFollowAdapter();
            case 10:
                return FixPopoverController.defaultScope();
            case 11:
                return FixPopoverController.defaultState();
            case 12:
                return ActivityTracker.getScope();
            case 13:
                return RecordHistoryCellKt.access$stateScreen$lambda$9$lambda$6$lambda$4$lambda$5();
            case 14:
                return RecordHistoryCellKt.access$stateScreen$lambda$9$lambda$6$lambda$4();
            case 15:
                return RecordHistoryCellKt.access$stateScreen$lambda$9$lambda$6();
            case 16:
                return FullScreenInterstitialCoverViewLayout.describeNoText();
            case 17:
                return FullScreenInterstitialCoverViewLayout.describeEmpty();
            case 18:
                return PartyActivityFragment.newActivityAdapter();
            case 19:
                return PartyActivityFragment.newFollowAdapter();
            case 20:
                return PhotoPickerFragment.PhotoAdapter.PhotoViewHolder.lambdaImageOptions();
            case 21:
                return RoomExitDialog.createAdapter();
            case 22:
                return SharedPrefsHolder.newInstance();
            case 23:
                return NumberCenterFragment.createFragmentList();
            case 24:
                return NumberCenterFragment.createEmptyItems();
            case 25:
                return NumberCenterFragment.createEmptyTitles();
            case 26:
                return JNsCommVipGrowthSearchClientShowInfoRsp.resolveRtl();
            case 27:
                return PublishSheetCellViewModel.createGson();
            case 28:
                return CustomGiftCenterComposables.returnNoOpClose();
            default:
                return CustomGiftCenterComposables.returnNoOpRefresh();
        }
    }
}
