/*
 * Packs one of four callbacks into a single Kotlin Function1. The constructor records a kind, an
 * index, an owner and an argument. invoke casts these and the incoming value back to the types
 * that kind needs, then forwards them to a static handler and returns that handler's result. The
 * three-argument constructors fix the kind at 1 or 3, so kinds 0 and 2 can only come from the
 * four-argument constructor.
 */
package unnamed;

import subarea.filepath.axis.dete.talent.subscriptions.ProfileFragment;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final int index;
    public final Object owner;
    public final Object argument;

    public DispatchFunction(int index, UserOnlineListViewModel owner, CoroutineScope argument) {
        this.kind = 1;
        this.index = index;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * The owner is typed BaseViewModel2 here, yet invoke casts it to RegionConfig for kind 0 and
     * to GoodNumViewModel for kind 2, so the instance passed must have the type the chosen kind
     * expects or invoke throws ClassCastException.
     */
    public DispatchFunction(BaseViewModel2 baseViewModel, Object argument, int index, int kind) {
        this.kind = kind;
        this.owner = baseViewModel;
        this.argument = argument;
        this.index = index;
    }

    public DispatchFunction(int index, ProfileFragment owner, GuardianAdapter argument) {
        this.kind = 3;
        this.owner = owner;
        this.index = index;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object cause) {
        switch (this.kind) {
            case 0:
                int count = this.index;
                RegionConfig rc = (RegionConfig) this.owner;
                RegionConfig.RegionCallback rcb = (RegionConfig.RegionCallback) this.argument;
                RegionResponse cause2 = (RegionResponse) cause;
                return RegionConfig.dispatchRegion(rc, rcb, count, cause2);
            case 1:
                CoroutineScope viewModelScope = (CoroutineScope) this.argument;
                Result.Success cause1 = (Result.Success) cause;
                return UserOnlineListViewModel.LoadPageCoroutine.onSuccess(this.index,
                        (UserOnlineListViewModel) this.owner, viewModelScope, cause1);
            case 2:
                int count0 = this.index;
                Result.Success response1 = (Result.Success) cause;
                return GoodNumViewModel.SendRingCoroutine.onSuccess(
                        (GoodNumViewModel) this.owner,
                        (HistoryRecord2.HistoryCell) this.argument,
                        count0,
                        response1);
            // Every kind other than 0, 1 and 2 lands here, so kind 3 and any unexpected value both
            // go to handleGuardianPage.
            default:
                ProfileFragment rcb0 = (ProfileFragment) this.owner;
                GuardianAdapter tr = (GuardianAdapter) this.argument;
                GuardianPageResult cause0 = (GuardianPageResult) cause;
                return ProfileFragment.handleGuardianPage(rcb0, index, tr, cause0);
        }
    }

}
