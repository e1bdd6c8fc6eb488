package unnamed

/**
 * The reply of the config call (ConfigStore.requestConfig): entry holds the gift-send settings. Gson fills it, so
 * both classes keep a no-arg constructor.
 */
class ConfigPayload {
    var entry: ConfigPayloadEntry? = null

    /**
     * mode 1 merges quick repeated gift sends into one request counting up to maxRetries (FolderSyncScheduler), sent
     * every heartbeatMs (at least 100 ms).
     */
    class ConfigPayloadEntry {
        var mode = 0
        var maxRetries = 0
        var heartbeatMs = 0L
    }
}
