package unnamed;

import android.os.Bundle;

/**
 * Initialization options that DataCollectionConfig copies: the app's ids and key, whether data
 * collection is enabled, when the options were created, and the manifest metadata.
 */
public final class AppOptions {
    public final String projectId;
    public final String appId;
    public final String apiKey;
    public final boolean enabled;
    public final long creationTime;
    public final String storageBucket;
    public final Bundle metadata;

    public AppOptions(String projectId, String appId, String apiKey, boolean enabled, long creationTime,
            String storageBucket, Bundle metadata) {
        this.projectId = projectId;
        this.appId = appId;
        this.apiKey = apiKey;
        this.enabled = enabled;
        this.creationTime = creationTime;
        this.storageBucket = storageBucket;
        this.metadata = metadata;
    }
}
