package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Creates pending results that are already completed.
 */
public final class PendingResults {

    /**
     * Creates a {@code PendingResult} for the passed
     * {@link GoogleApiClient}, completed with the given non-success result.
     */
    public static <R extends Result> PendingResult<R> completedResult(
            R result, GoogleApiClient googleApiClient) {
        Preconditions.checkNotNull(result, "Result must not be null");
        Preconditions.checkArgument(!result.getStatus().isSuccess(),
                "Status code must not be SUCCESS");
        BasePendingResult basePendingResult =
                new ImmediatePendingResult<>(googleApiClient, result);
        basePendingResult.setResult(result);
        return basePendingResult;
    }

    /**
     * Creates a {@code PendingResult} for the passed
     * {@link GoogleApiClient}, completed with the given status.
     */
    public static PendingResult<Status> completedStatusResult(
            Status status, GoogleApiClient googleApiClient) {
        Preconditions.checkNotNull(status, "Result must not be null");
        BasePendingResult<Status> basePendingResult =
                new StatusPendingResult(googleApiClient);
        basePendingResult.setResult(status);
        return basePendingResult;
    }
}
