/*
 * Measures and writes one map entry as two elements: the key with number 1 and the value with
 * number 2, each encoded with the wire type stored in a MapEntry. Instances are built only through
 * of, which keeps the default key and value both on the codec and inside its entry.
 * computeSizeWithTag adds the tag size for the map's field number to the length-delimited size of
 * the entry body.
 */
package unnamed;

import java.io.IOException;

public final class MapFieldCodec<K, V> {
    public final MapEntry<K, V> entry;
    public final K key;
    public final V value;

    private MapFieldCodec(Protocol2.FieldType keyWireType, K defaultKey, Protocol2.FieldType valueWireType, V defaultValue) {
        this.entry = new MapEntry<K, V>(keyWireType, defaultKey, valueWireType, defaultValue);
        this.key = defaultKey;
        this.value = defaultValue;
    }

    public static <K, V> MapFieldCodec<K, V> of(Protocol2.FieldType keyWireType, K key, Protocol2.FieldType valueWireType, V value) {
        return new MapFieldCodec<K, V>(keyWireType, key, valueWireType, value);
    }

    public static <K, V> void writeTo(OutputStream2 out, MapEntry<K, V> entry, K key, V value) throws IOException {
        Codec.writeElement(out, entry.keyTag, 1, key);
        Codec.writeElement(out, entry.valueTag, 2, value);
    }

    /**
     * Must count the same two elements, in the same way, that writeTo emits, or any length prefix
     * derived from it will not match the bytes written.
     */
    public static <K, V> int computeSize(MapEntry<K, V> entry, K key, V value) {
        return Codec.computeElementSize(entry.keyTag, 1, key) +
                Codec.computeElementSize(entry.valueTag, 2, value);
    }

    public int computeSizeWithTag(int fieldNumber, K key, V value) {
        return OutputStream2.computeTagSize(fieldNumber)
                + OutputStream2.computeLengthDelimitedSize(computeSize(entry, key, value));
    }

    public MapEntry<K, V> getEntry() {
        return entry;
    }

    public static final class MapEntry<K, V> {
        public final K key;
        public final V value;
        public final Protocol2.FieldType keyTag;
        public final Protocol2.FieldType valueTag;

        public MapEntry(Protocol2.FieldType keyType, K defaultKey, Protocol2.FieldType valueType, V defaultValue) {
            this.keyTag = keyType;
            this.key = defaultKey;
            this.valueTag = valueType;
            this.value = defaultValue;
        }
    }
}
