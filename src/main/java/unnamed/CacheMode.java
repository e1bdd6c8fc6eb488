/*
 * Names three cache handling modes: use the cache, skip the lookup, or ignore expiration.
 */
package unnamed;

public enum CacheMode {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION;
}
