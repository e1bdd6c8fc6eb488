package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;

import subarea.filepath.frames.launguage.bach.bootstrap.recordings.BroadcastMessageOgvRoomMemberChangeEventActivity;
import subarea.filepath.frames.launguage.bach.bootstrap.recordings.BroadcastMessageOgvRoomMemberChangeEventActivity$Content$ComposeScreen;
import subarea.filepath.frames.launguage.bach.bootstrap.stamped.ContactPickGroupMultiSelectSearchHandlerActivity;
import subarea.filepath.frames.launguage.bach.securing.KGYouthBarrageViewView;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class IntCallback implements Function1 {
    public final int caseIndex;
    public final Object target;

    public IntCallback(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 0:
                return InviteToMicFragment.onResult((InviteToMicFragment) this.target, (PluginVideoPlayerInfo) value);
            case 1:
                return ItemBinder.bind((ItemBinder) this.target, value);
            case 2:
                return EntryMapper.mapEntry((EntryMapper) this.target, (Map.Entry) value);
            case 3:
                return GiftCustomVideoFragment.onSelectionChanged((GiftCustomEditVideoBinding) this.target, (String) value);
            case 4:
                return ReportContent.callItemClick((ReportFragment) this.target, (String) value);
            case 5:
                return SyncUserIdentityJob.applyIdentityFields((UserSyncViewModel) this.target, (Result.Success) value);
            case 6:
                return BroadcastMessageOgvRoomMemberChangeEventActivity$Content$ComposeScreen.showChangeAction((BroadcastMessageOgvRoomMemberChangeEventActivity) this.target, (CelebrityCustomItem) value);
            case 7:
                return RoomTypeFragment.onLoadResult((RoomTypeFragment) this.target, (CyRoomListModel) value);
            case 8:
                return LoadDataViewModel.handleLoadError((LoadDataViewModel) this.target, (Throwable) value);
            case 9:
                return HotActListLoader.handleHotSuccess((ActListViewModel) this.target, (Result.Success) value);
            case 10:
                return FriendSelectViewModel.handleLoadError((FriendSelectViewModel) this.target, (Throwable) value);
            case 11:
                String name = (String) value;
                return MedalEditorScreen.onNameChanged((ExportDestinationViewModel) this.target, name);
            case 12:
                MihaaMedalInfo medalInfo = (MihaaMedalInfo) this.target;
                TextItemBinding holder = (TextItemBinding) value;
                return MedalEditorScreen.onBindMedalView(medalInfo, holder);
            case 13:
                VipMedalInfo medalInfo2 = (VipMedalInfo) this.target;
                TextItemBinding holder2 = (TextItemBinding) value;
                return RecordCellBinder.bindCell(medalInfo2, holder2);
            case 14:
                return ContactPickGroupMultiSelectSearchHandlerActivity.configureUploadDialogFor((ContactPickGroupMultiSelectSearchHandlerActivity) this.target, (UploadConfig) value);
            case 15:
                MutableState state = (MutableState) this.target;
                return VipInfoComposable.setStateValue(state, ((Boolean) value).booleanValue());
            case 16:
                ThemeList.ThemeItem themeItem = (ThemeList.ThemeItem) this.target;
                return RoomThemeDialog.refreshDialogView(themeItem, (RMSquareBtnManagerView) value);
            case 17:
                return ShareViewCoroutine.handleCardResult((CardOverlayController) this.target, (Result.Success) value);
            case 18:
                return DialogContent.onLinkClicked((FullScreenComposeDialog) this.target, (String) value);
            case 19:
                FixPopoverController popoverController = (FixPopoverController) this.target;
                return FixPopoverGroupListener.syncGroupState(popoverController, ((Boolean) value).booleanValue());
            case 20:
                return PickerContent.selectRecord((HistoryPickerDialog) this.target, ((Long) value).longValue());
            case 21:
                MyRoomViewModel myRoomViewModel = (MyRoomViewModel) this.target;
                return MyRoomLoader.postRoom(myRoomViewModel, (Result.Success) value);
            case 22:
                return NumberCenterFragment.updateItems((NumberCenterFragment) this.target, (List) value);
            case 23:
                return LoadRewardsCoroutine.onSuccess((RewardDataViewModel) this.target, (Result.Success) value);
            case 24:
                return RecommendRoomJob.onRecommendRoomsError((RoomViewModel) this.target, (Result.Error) value);
            case 25:
                return KGYouthBarrageViewView.onVideoMessage((KGYouthBarrageViewView) this.target, (String) value);
            case 26:
                return ItemSource.onToggleChanged((ItemSource) this.target, ((Boolean) value).booleanValue());
            case 27:
                return DynamicFeedFragment.dispatchFocusCount((DynamicFeedFragment) this.target, ((Integer) value).intValue());
            case 28:
                return PlayerOverlayController.dismissWithMessage((PlayerOverlayController) this.target, (String) value);
            default:
                return ModelPreferenceStore.createDataStoreList((ModelPreferenceStore) this.target, (Context) value);
        }
    }
}
