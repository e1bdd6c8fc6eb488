package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Creates pending results that are already completed.
 */
public final class PendingResults {

    /**
     * Creates a {@code PendingApiResult} for the passed
     * {@link ApiClient}, completed with the given non-success result.
     */
    public static <R extends ApiResult> PendingApiResult<R> completedResult(
            R result, ApiClient googleApiClient) {
        Preconditions.checkNotNull(result, "Result must not be null");
        Preconditions.checkArgument(!result.getStatus().Z(),
                "Status code must not be SUCCESS");
        BasePendingResult basePendingResult =
                new ImmediatePendingResult<>(googleApiClient, result);
        basePendingResult.h(result);
        return basePendingResult;
    }

    /**
     * Creates a {@code PendingApiResult} for the passed
     * {@link ApiClient}, completed with the given status.
     */
    public static PendingApiResult<Status> completedStatusResult(
            Status status, ApiClient googleApiClient) {
        Preconditions.checkNotNull(status, "Result must not be null");
        BasePendingResult<Status> basePendingResult =
                new StatusPendingResult(googleApiClient);
        basePendingResult.h(status);
        return basePendingResult;
    }
}
