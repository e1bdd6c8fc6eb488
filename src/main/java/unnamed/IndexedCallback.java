package unnamed;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;

import subarea.filepath.axis.dete.talent.bilateral.SearchBarButtonActivity;
import subarea.filepath.axis.dete.talent.bilateral.collinear.CollectDataCoroutine;
import subarea.filepath.axis.dete.talent.bilateral.collinear.MapLoginHandlerActivity;
import subarea.filepath.frames.launguage.bach.current.ComposeContentHolder;
import subarea.filepath.frames.launguage.bach.current.UMComCountEventActivity;
import subarea.filepath.frames.launguage.bach.securing.gamelivecore.GiftCoinAnimator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * One class stands in for many one-argument callbacks. Kind chooses the target, receiver is bound
 * at construction, and arg is the value passed to invoke.
 */
public final class IndexedCallback implements Function1 {
    public final int kind;
    public final Object receiver;

    public IndexedCallback(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override 
    public final Object invoke(Object arg) {
        // Receiver and arg are both cast per kind, so a mismatch throws ClassCastException at
        // invoke time, not at construction.
        switch (this.kind) {
            case 0:
                // Cases 0, 11 and the default need a Result.Success, while cases 9 and 21 need a
                // Result.Error. The wrong variant fails the cast.
                return RoomInfoResultHandler.onSuccess((RoomInfoRepository) this.receiver, (Result.Success) arg);
            case 1:
                return CollectDataCoroutine.dispatchLoginState((MapLoginHandlerActivity) this.receiver, (Boolean) arg);
            case 2:
                // arg must be a non-null Integer here and in case 19; null throws on unboxing.
                return SelectionHandler.onSelected((SelectionHandler) this.receiver, ((Integer) arg).intValue());
            case 3:
                return GiftCoinAnimator.recycleAnimator((GiftCoinAnimator) this.receiver, (GiftCoinAnimator.AnimatorChain) arg);
            case 4:
                return CustomCenterViewModel.handleLoadCompletion((CustomCenterViewModel) this.receiver, (Throwable) arg);
            case 5:
                return CountryPartyFragment.applyListUpdate((CountryPartyFragment) this.receiver, (HistoryRecordResponse) arg);
            case 6:
                return LocSuggestLoader.handleLoadError((LocSuggestLoader) this.receiver, (Throwable) arg);
            case 7:
                return DataListContent.bindItem((ListHost) this.receiver, (ListItem) arg);
            case 8:
                return MemberListFragment.applySelectionStatic((MemberListFragment) this.receiver, (SparseArray) arg);
            case 9:
                return GoodNumLoader.onPageFailed((GoodNumListFragment) this.receiver, (Result.Error) arg);
            case 10:
                return RushingDialogFragment.accessRechargeClick((RushingDialogFragment) this.receiver, (View) arg);
            case 11:
                return BannerLoadCoroutine.handleBannerResult((RoomSeatsView) this.receiver, (Result.Success) arg);
            case 12:
                return MemberSelectDialog.onMemberPicked((MemberSelectDialog) this.receiver, (HistoryItem) arg);
            case 13:
                return SearchBarButtonActivity.handleLoadingStateOf((SearchBarButtonActivity) this.receiver, (Boolean) arg);
            case 14:
                return SequencesKt.invokeFunction((Function0) this.receiver, arg);
            case 15:
                return SquareListFragment.updateCount((SquareListFragment) this.receiver, (RecordEntry) arg);
            case 16:
                return TextFilters.matchesText((String) this.receiver, (String) arg);
            case 17:
                return LoginLogoPresenter.onLogoLoaded((LoginLogoPresenter) this.receiver, (Bitmap) arg);
            case 18:
                return ActivityRuleFragment.onViewCreated$lambda$2$lambda$3((ActivityRuleFragment) this.receiver, (String) arg);
            case 19:
                return ComposeContentHolder.openDrip((UMComCountEventActivity) this.receiver, ((Integer) arg).intValue());
            case 20:
                return MemberAdminFragment.matchesUid((ObjectRef) this.receiver, (VipMedalProfile) arg);
            case 21:
                return CyRoomListLoader.onError((CyRoomListViewModel) this.receiver, (Result.Error) arg);
            // Kind 22 and every unlisted kind land here, and arg must be a Result.Success.
            default:
                return GetCyListJob.postResult((CyListViewModel) this.receiver, (Result.Success) arg);
        }
    }
}
