/*
 * Maps (message, field number) keys to extension entries, and lazily creates one shared default
 * instance with double-checked locking.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistry {
    /**
     * volatile makes the unlocked read in getInstance see a fully published instance.
     */
    public static volatile ExtensionRegistry defaultInstance;
    public static final ExtensionRegistry EMPTY_REGISTRY = new ExtensionRegistry(true);
    public final Map extensionsByKey;

    public ExtensionRegistry() {
        this.extensionsByKey = new HashMap<>();
    }

    public static ExtensionRegistry getInstance() {
        ExtensionRegistry instance = defaultInstance;
        if (instance != null) {
            return instance;
        }
        Class<ExtensionRegistry> lock = ExtensionRegistry.class;
        ExtensionRegistry current;
        synchronized (lock) {
            // Re-read under the class lock so that two racing threads create only one instance.
            current = defaultInstance;
            if (current == null) {
                iy6 loaded = iy6.c;
                return defaultInstance = ct6.b(lock);
            }
        }
        return current;
    }

    public final rt6 findExtension(nx6 message, int fieldNumber) {
        qr6 key = new qr6(message, fieldNumber);
        // Returns null when no entry matches; matching depends on qr6 equality.
        return (rt6) this.extensionsByKey.get(key);
    }

    public ExtensionRegistry(boolean empty) {
        // Backs the registry with the immutable Collections.emptyMap(), so lookups on it always
        // return null.
        this.extensionsByKey = Collections.emptyMap();
    }
}
