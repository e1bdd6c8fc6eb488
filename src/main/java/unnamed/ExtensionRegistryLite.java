/*
 * Maps a containing message object and a field number to a protobuf generated extension. It offers
 * a shared empty registry and a lazily built default instance. findExtension wraps its arguments
 * in an ExtensionKey and reads the map with it.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class ExtensionRegistryLite {
    public final Map<ExtensionKey, GeneratedMessageLite.GeneratedExtension<?, ?>> extensions;
    /**
     * Collections.emptyMap is immutable and its get returns null, so findExtension on such a
     * registry finds nothing.
     */
    public ExtensionRegistryLite(boolean empty) {
        this.extensions = Collections.emptyMap();
    }
    public ExtensionRegistryLite() {
        this.extensions = new HashMap<>();
    }
    /**
     * Double-checked locking. The first read skips the lock once defaultInstance is set. The
     * second read, inside the lock, stops two threads that both saw null from each calling
     * ExtensionRegistryFactory.create. Because the field is volatile, other threads see the
     * published instance.
     */
    public static ExtensionRegistryLite getInstance() {
        ExtensionRegistryLite instance = defaultInstance;
        if (instance != null) {
            return instance;
        }
        synchronized (ExtensionRegistryLite.class) {
            instance = defaultInstance;
            if (instance != null) return instance;
            defaultInstance = ExtensionRegistryFactory.create();
            return defaultInstance;
        }
    }
    public static final class ExtensionKey {
        public final Object containingType;
        public final int fieldNumber;
        public ExtensionKey(Object containingType, int fieldNumber) {
            this.containingType = containingType;
            this.fieldNumber = fieldNumber;
        }
        @Override
        public boolean equals(Object o) {
            // containingType is compared by reference rather than equals, which matches the
            // identityHashCode used below. Two keys match only for the very same object with the
            // same field number.
            if (!(o instanceof ExtensionKey)) return false;

            ExtensionKey extensionKey = (ExtensionKey) o;
            return this.containingType == extensionKey.containingType &&
                    this.fieldNumber == extensionKey.fieldNumber;
        }

        @Override
        public int hashCode() {
            // Example: identity hash 2 and field number 5 give 2*65535+5 = 131075. Large products
            // wrap on int overflow, which still yields a usable hash.
            return System.identityHashCode(this.containingType) * 65535 + this.fieldNumber;
        }
    }
    public static Class<?> loadExtensionClass() {
        try {
            // Returns null instead of throwing when the class is not on the classpath.
            return Class.forName("androidx.datastore.preferences.protobuf.Extension");
        }
        catch (ClassNotFoundException cnfe) {}
        return null;
    }
    public static final ExtensionRegistryLite EMPTY_REGISTRY;

    static {
        loadExtensionClass();
        EMPTY_REGISTRY = new ExtensionRegistryLite(true);
    }

    public <ContainingType extends MessageLite> GeneratedMessageLite.GeneratedExtension<ContainingType, ?> findExtension(ContainingType containingType, int fieldNumber) {
        return (GeneratedMessageLite.GeneratedExtension<ContainingType, ?>) extensions.get(new ExtensionKey(containingType, fieldNumber));
    }
    /**
     * 默认注册
     */
    public static volatile ExtensionRegistryLite defaultInstance;
}
