/*
 * Insertion-ordered map that can be frozen. Each mutating method checks the mutable flag first and
 * throws UnsupportedOperationException once makeImmutable has run. Equality and hashing treat
 * byte[] values by content, not by identity. copy always returns a new mutable map, so changing a
 * frozen map such as EMPTY means copying it first.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import com.google.firebase.encoders.proto.ProtoEnum;

public final class ImmutableLinkedMap2 extends LinkedHashMap {
    /**
     * Shared empty instance, frozen in the static block, so any put, putAll, remove or clear on it
     * throws.
     */
    public static final ImmutableLinkedMap2 EMPTY;
    public boolean mutable;

    static {
        ImmutableLinkedMap2 emptyMap = new ImmutableLinkedMap2();
        EMPTY = emptyMap;
        emptyMap.mutable = false;
    }

    private ImmutableLinkedMap2() {
        // accessOrder false keeps iteration in insertion order, not access order.
        super(16, 0.75f, false);
        this.mutable = true;
    }

    private ImmutableLinkedMap2(Map map) {
        super(map);
        this.mutable = true;
    }

    public static ImmutableLinkedMap2 empty() {
        return EMPTY;
    }

    /**
     * A byte[] is hashed by content through ProtoInternal.hashBytes, with a zero result mapped to
     * 1. Other objects use hashCode, except ProtoEnum, which is refused.
     */
    private static int hashOf(Object obj) {
        if (obj instanceof byte[]) {
            Charset charset = ProtoInternal.utf8;
            byte[] bArr = (byte[]) obj;
            int length = bArr.length;
            int hashBytes = ProtoInternal.hashBytes(length, bArr, 0, length);
            return hashBytes == 0 ? 1 : hashBytes;
        }
        if (!(obj instanceof ProtoEnum)) {
            return obj.hashCode();
        }
        throw new UnsupportedOperationException();
    }

    private void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public ImmutableLinkedMap2 copy() {
        return isEmpty() ? new ImmutableLinkedMap2() : new ImmutableLinkedMap2(this);
    }

    public void makeImmutable() {
        this.mutable = false;
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    public void putAllChecked(ImmutableLinkedMap2 other) {
        checkMutable();
        if (other.isEmpty()) {
            return;
        }
        putAll(other);
    }

    public boolean isMutable() {
        return this.mutable;
    }

    /**
     * An empty map returns Collections.emptySet(), which cannot be modified.
     */
    @Override
    public Set entrySet() {
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        for (Object item : entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object obj2 = map.get(entry.getKey());
            // Two byte arrays with equal contents count as equal values, even though byte[] equals
            // compares identity.
            if ((value instanceof byte[]) && (obj2 instanceof byte[])) {
                if (!Arrays.equals((byte[]) value, (byte[]) obj2)) {
                    return false;
                }
            } else if (!value.equals(obj2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Object item : entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            int keyHash = hashOf(entry.getKey());
            // Summing the per-entry values makes the result independent of iteration order, so
            // maps with the same entries hash alike.
            hash += hashOf(entry.getValue()) ^ keyHash;
        }
        return hash;
    }

    @Override
    public Object put(Object obj, Object obj2) {
        checkMutable();
        Charset charset = ProtoInternal.utf8;
        // getClass throws NullPointerException on a null key or value before anything is stored.
        obj.getClass();
        obj2.getClass();
        return super.put(obj, obj2);
    }

    @Override
    public void putAll(Map map) {
        checkMutable();
        // Every key and value is null-checked before super.putAll runs, so a null anywhere leaves
        // this map unchanged.
        for (Object obj : map.keySet()) {
            Charset charset = ProtoInternal.utf8;
            obj.getClass();
            map.get(obj).getClass();
        }
        super.putAll(map);
    }

    @Override
    public Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }
}
