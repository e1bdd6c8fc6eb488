package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.Modifier;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import subarea.filepath.axis.dete.saves.PrivateChatFragment;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.filepath.axis.dete.talent.subscriptions.TalentSubscriptionsFragment;
import subarea.filepath.frames.undirectional.ComVisualCheckerActivity;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

/**
 * A single Function1 that routes to one of fifteen calls chosen by switchIndex. The types of
 * extra, receiver and the argument must match that case, or invoke throws ClassCastException.
 */
public final class SwitchFunction1 implements Function1 {
    public final Object extra;
    public final Object receiver;
    public final int switchIndex;

    /**
     * This constructor always selects case 11.
     */
    public SwitchFunction1(final View receiver, GiftCustomEditFragment.EditTextAdapter extra) {
        this.switchIndex = 11;
        this.receiver = receiver;
        this.extra = extra;
    }

    /**
     * Note the argument order: extra comes first, then receiver.
     */
    public SwitchFunction1(Object extra, Object receiver, int switchIndex) {
        this.switchIndex = switchIndex;
        this.extra = extra;
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object param1) {
        // Any index outside 0 to 13 falls through to the default call instead of being rejected.
        switch (this.switchIndex) {
            case 0:
                // The boolean cast unboxes param1, so null throws NullPointerException. Case 7
                // does the same with int.
                return TalentSubscriptionsFragment.buildEmptyState(
                        (TalentSubscriptionsFragment) this.extra,
                        (View) this.receiver,
                        (boolean) param1);
            case 1:
                return ComVisualCheckerActivity.onCheckResult(
                        (CheckerState) extra,
                        (ComVisualCheckerActivity) receiver,
                        (CheckerResult) param1);
            case 2:
                return RoomVipComponentsKt.bindTitleEntry(
                        (String) extra,
                        (TitleEntryState) receiver,
                        (TextItemBinding) param1);
            case 3:
                return RoomThemeDialog.createDialogView((HistoryPanel.HistoryCell) extra, (MutableState) receiver, (Context) param1);
            case 4:
                return RewardDialogFragment.rewardsLazyRowItems((List) extra, (RewardDialogFragment) receiver, (ListScope) param1);
            case 5:
                return PostUpdater.onUpdateError((PostUpdater) extra, (PostUpdateRunnable) receiver, (Throwable) param1);
            case 6:
                return PrivateChatFragment.updateMessageState((PrivateChatFragment) extra, (V2TIMMessage) receiver, (PartyInfo) param1);
            case 7:
                return CustomGiftCenterComposables.handleTabSelectionPublic(
                        (CustomCenterViewModel) extra,
                        (CustomCenterViewModel) receiver,
                        (int) param1);
            case 8:
                return CustomGiftCenterComposables.renderGiftListWrapper((GiftListState) extra, (Modifier) receiver, (ListScope) param1);
            case 9:
                return KickOutRoomListKt.addKickOutItems((List) extra, (RedDotCounter) receiver, (ListScope) param1);
            case 10:
                return SyncTask.Runner.onFailure((SyncTask) extra, (SyncTask.Runner) receiver, (Throwable) param1);
            case 11:
                // Unlike the other cases, receiver is passed before extra here.
                return GiftCustomEditFragment.EditTextAdapter.notifyTextChanged((View) receiver, (GiftCustomEditFragment.EditTextAdapter) extra, (String) param1);
            case 12:
                return MemberListFragment.bindMemberStatic((FamilyAdminBinding) extra, (MemberListFragment) receiver, (HistoryItem) param1);
            case 13:
                return GoodNumResultHandler.onSuccess((GoodNumViewModel) extra, (GoodNumList.GoodNumItem) receiver, (Result.Success) param1);
            default:
                return ValkyrieGeometricalChordSegmentActivity.handleMessageResult(
                        (ValkyrieGeometricalChordSegmentActivity) extra,
                        (V2TIMMessage) receiver,
                        (PartyInfo) param1
                );
        }
    }
}
