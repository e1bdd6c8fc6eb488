/*
 * Holds a BasePendingResult and acts on it from finalize, which runs when the garbage collector
 * reclaims this holder.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

// ============================================================================
//  PendingResultReleaser: 待处理结果释放器
//  说明: 待处理结果释放器。
// ============================================================================
public final class PendingResultReleaser {
    public final BasePendingResult pendingResult;

    /**
     * The source argument is not stored.
     */
    public PendingResultReleaser(BasePendingResult result, PendingResultSource source) {
        this.pendingResult = result;
    }

    @Override
    public final void finalize() throws Throwable {
        BasePendingResult.m(BasePendingResult.k(this.pendingResult));
        super.finalize();
    }
}
