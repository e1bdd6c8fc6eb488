package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The result callback of the moments report request (kind 0 success, others failure); nothing
 * builds it.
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
        // No caller builds this adapter, so its two kinds (the report request's success and failure
        // handlers of a RecordHistoryFragment that exists nowhere) were dropped.
        throw new IllegalStateException(String.valueOf(this.kind));
    }
}
