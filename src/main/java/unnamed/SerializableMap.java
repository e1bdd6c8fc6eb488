/*
 * Java-serialization proxy for a map. writeExternal writes a zero flag byte, the entry count, then
 * each key and value as objects. readExternal checks that header and rebuilds a read-only map from
 * the pairs. readResolve then replaces the deserialized proxy with the map, so readers receive the
 * map rather than this wrapper.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SerializableMap implements Externalizable {
    public Map<?, ?> map;
    private static final long serialVersionUID = 0L;

    static {
        new SerializableMap.Defaults(null);
    }

    private final Object readResolve() {
        return this.map;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        Intrinsics.checkNotNullParameter(in, "input");
        byte flags = in.readByte();
        if(flags != 0) {
            // Any nonzero flag byte is rejected; for example, flags 1 fails with the value 1 in
            // the message.
            throw new InvalidObjectException(CallbackDispatcher.concatWithInt(flags, "Unsupported flags value: "));
        } else {
            int size = in.readInt();
            if(size < 0) {
                // A negative count is rejected; 0 is allowed and yields an empty map.
                throw new InvalidObjectException("Illegal size value: " + size + '.');
            } else {
                Map map = MapsKt.createMapBuilder(size);

                for(int i = 0; i < size; ++i) {
                    // The key is read before the value, matching the write order; if a key
                    // repeats, the later value replaces the earlier one.
                    map.put(in.readObject(), in.readObject());
                }

                this.map = MapsKt.build(map);
            }
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        Intrinsics.checkNotNullParameter(out, "output");
        out.writeByte(0);
        // The count written here must equal the number of pairs that follow, because readExternal
        // reads exactly that many.
        out.writeInt(this.map.size());

        for(Map.Entry<?, ?> element : this.map.entrySet()) {
            out.writeObject(element.getKey());
            out.writeObject(element.getValue());
        }

    }

    public SerializableMap() {
        // Externalizable needs this public no-argument constructor; readExternal then replaces the
        // empty map.
        this(MapsKt.emptyMap());
    }

    public SerializableMap(Map<?, ?> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
    }

    public static final class Defaults {
        private Defaults() {
        }

        public Defaults(DefaultConstructorMarker marker) {
            this();
        }
    }
}
