package unnamed;

import java.util.Map;
import com.google.protobuf.LazyField;
import com.google.protobuf.MessageLite;

/**
 * Map entry whose stored value is a LazyField. The tag argument is not kept.
 */
public final class LazyFieldEntry implements Map.Entry {
    public final Map.Entry entry;

    public LazyFieldEntry(Map.Entry entry, LazyEntryTag tag) {
        this.entry = entry;
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    /**
     * Returns null only when no LazyField is stored. For any stored field this method throws
     * instead of returning.
     */
    @Override
    public final Object getValue() {
        LazyField field = (LazyField) this.entry.getValue();
        if (field == null) {
            return null;
        }
        throw null;
    }

    public final LazyField getLazyField() {
        return (LazyField) this.entry.getValue();
    }

    /**
     * Only MessageLite values are accepted; anything else, including null, raises
     * IllegalArgumentException.
     */
    @Override
    public final Object setValue(Object obj) {
        if (obj instanceof MessageLite) {
            return ((LazyField) this.entry.getValue()).setValue((MessageLite) obj);
        }
        throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
    }
}
