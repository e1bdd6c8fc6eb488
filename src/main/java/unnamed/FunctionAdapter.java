package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 expects an ApiResult.Success, and every other kind casts its argument to ApiResult.Error, so
 * kind and argument must agree.
 */
public final class FunctionAdapter implements Function1 {
    public final int kind;
    public final GroupNoticeFeedsDataServiceFragment fragment;

    public FunctionAdapter(GroupNoticeFeedsDataServiceFragment recordHistoryFragment, int i) {
        this.kind = i;
        this.fragment = recordHistoryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ReportHistorySuspend.Companion.handleSuccess(this.fragment, (ApiResult.Success) obj);
                return Unit.INSTANCE;
            default:
                ReportHistorySuspend.Companion.handleFailure(this.fragment, (ApiResult.Error) obj);
                return Unit.INSTANCE;
        }
    }
}
