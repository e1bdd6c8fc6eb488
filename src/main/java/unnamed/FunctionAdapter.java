package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 expects a Result.Success, and every other kind casts its argument to Result.Error, so
 * kind and argument must agree.
 */
public final class FunctionAdapter implements Function1 {
    public final int kind;
    public final RecordHistoryFragment fragment;

    public FunctionAdapter(RecordHistoryFragment recordHistoryFragment, int i) {
        this.kind = i;
        this.fragment = recordHistoryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return RecordHistoryFragment.ReportHistoryCoroutine.onCreateView$lambda$5$lambda$3(this.fragment, (Result.Success) obj);
            default:
                return RecordHistoryFragment.ReportHistoryCoroutine.onCreateView$lambda$5$lambda$4(this.fragment, (Result.Error) obj);
        }
    }
}
