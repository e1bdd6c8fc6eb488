/*
 * Holds one cached key/value pair with its timestamp, an enabled flag and an expiry time; every
 * field is final except consumed.
 */
package unnamed;

public final class CacheEntry {
    public final String key;
    public final String value;
    public final long timestamp;
    public boolean consumed;
    public final boolean enabled;
    public final long expiresAt;

    /**
     * In this short form, enabled becomes false and expiresAt becomes 0.
     */
    public CacheEntry(String key, String value, long timestamp) {
        this(key, value, timestamp, false, 0L);
    }

    public CacheEntry(String key, String value, long timestamp, boolean enabled, long expiresAt) {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
        // Every new entry starts unconsumed, whichever constructor is used.
        this.consumed = false;
        this.enabled = enabled;
        this.expiresAt = expiresAt;
    }
}
