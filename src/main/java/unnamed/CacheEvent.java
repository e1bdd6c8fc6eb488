package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A CacheManager log line (AppConfig2.post) about one cache entry, made only when the line is written. kind tells the call sites apart.
 */
public final class CacheEvent implements Function0<Object> {
    public final String key;
    public final String path;
    public final int kind;

    public CacheEvent(String key, String path, int kind) {
        this.key = key;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind + " " + key + " " + path;
    }
}
