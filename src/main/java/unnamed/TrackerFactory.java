/*
 * Builds the datatransport WorkScheduler as a JobInfoScheduler from the given context, event store
 * and scheduler config.
 */
package unnamed;

import android.content.Context;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * The class is abstract only to hold the static factory and declares no instance members.
 */
public abstract class TrackerFactory {
    public static WorkScheduler createTracker(Context context, EventStore eventStore, SchedulerConfig config, Clock trackerOptions) {
        // Each call builds a new JobInfoScheduler; no instance is cached.
        return new JobInfoScheduler(context, eventStore, config);
    }

}
