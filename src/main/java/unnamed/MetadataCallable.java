/*
 * Each call builds a new MetadataItem labelled "internal.appMetadata" that wraps a MetadataSource
 * made from the stored source and appId.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class MetadataCallable implements Callable {
    public final LocaleTables source;
    public final String appId;

    public MetadataCallable(LocaleTables source, String appId) {
        this.source = source;
        this.appId = appId;
    }

    @Override
    public final Object call() {
        MetadataItem item = new MetadataItem(
            "internal.appMetadata",
            new MetadataSource(
                source,
                appId));
        return item;
    }
}
