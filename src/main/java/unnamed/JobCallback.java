package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

/**
 * Callbacks for a job that handles intents, decides by start id whether to stop, and reports when
 * it finishes.
 */
public interface JobCallback {

    void handleIntent(Intent intent);

    boolean shouldStopJob(int startId);

    void onJobFinished(JobParameters params, boolean needsReschedule);
}
