package unnamed;

import android.content.Context;

public abstract class TrackerFactory {
    public static Tracker createTracker(Context context, EventStore eventStore, TrackerConfig config, TrackerOptions trackerOptions) {
        // Each call builds a new TrackerImpl; no instance is cached.
        return new TrackerImpl(context, eventStore, config);
    }

}
