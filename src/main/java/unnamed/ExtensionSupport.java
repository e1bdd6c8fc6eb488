/*
 * Abstract contract for finding, sizing, writing and clearing extensions whose field descriptor
 * type is T. Subclasses decide where extension data lives and how each entry is encoded.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public abstract class ExtensionSupport<T extends Codec.FieldDescriptor<T>> {

    public abstract Codec<T> findExtension(Object obj);

    public abstract Codec<T> findMutableExtension(Object obj);

    public abstract int getEntrySize(Map.Entry<?, ?> entry);

    public abstract boolean hasExtensions(MessageSerializer messageSerializer);

    public abstract void serializeExtension(SortingOptions writer, Map.Entry<?, ?> extension) throws IOException;

    public abstract void clearExtensions(Object obj);
}
