/*
 * Holds protobuf fields that a message did not recognise, as parallel arrays of raw tags and
 * values in arrival order. Each tag packs the field number above its low three bits; those bits
 * give the wire type and decide the value's class: Long for varint and fixed64, ByteString for
 * length-delimited, a nested set for groups and Integer for fixed32. storeField and mergeFrom
 * append while the set is mutable. getSerializedSize and writeTo then walk the same arrays to size
 * and emit the fields, and makeImmutable ends further changes.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet2 {
    /**
     * Shared immutable empty set. Its zero-length arrays are never grown, since checkMutable
     * blocks every append to it.
     */
    public static final UnknownFieldSet2 EMPTY = new UnknownFieldSet2(0, new int[0], new Object[0], false);
    /**
     * Number of used slots; the arrays may be longer, and every loop stops at count.
     */
    public int count;
    public boolean isMutable;
    /**
     * -1 means not yet computed; both size methods read and fill this same cache.
     */
    public int memoizedSize = -1;
    public int[] tags;
    public Object[] values;

    public static UnknownFieldSet2 getEmpty() {
        return EMPTY;
    }

    /**
     * Builds a new mutable set with fresh arrays holding first's entries, then second's. Neither
     * input changes, though the value objects are shared. Counts 2 and 3 give 5 slots, with
     * second's entries starting at index 2.
     */
    public static UnknownFieldSet2 concat(UnknownFieldSet2 first, UnknownFieldSet2 second) {
        int total = first.count + second.count;
        int[] mergedTags = Arrays.copyOf(first.tags, total);
        System.arraycopy(second.tags, 0, mergedTags, first.count, second.count);
        Object[] mergedValues = Arrays.copyOf(first.values, total);
        System.arraycopy(second.values, 0, mergedValues, first.count, second.count);
        return new UnknownFieldSet2(total, mergedTags, mergedValues, true);
    }

    public static UnknownFieldSet2 newMutableInstance() {
        return new UnknownFieldSet2();
    }

    /**
     * Grows to the larger of 1.5 times count and minCapacity, but at least 8. With count 8 and a
     * need of 9, 8/2 + 8 = 12 slots. A need that fits the current arrays leaves them alone.
     */
    private void ensureCapacity(int minCapacity) {
        int[] oldTags = this.tags;
        if (minCapacity > oldTags.length) {
            int currentCount = this.count;
            int grown = (currentCount / 2) + currentCount;
            if (grown >= minCapacity) {
                minCapacity = grown;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            this.tags = Arrays.copyOf(oldTags, minCapacity);
            this.values = Arrays.copyOf(this.values, minCapacity);
        }
    }

    /**
     * Sums each field's tag varint plus its payload by wire type, then caches the total. For
     * example, field 1 as varint 150: tag 8 takes 1 byte and 150 takes 2, so 3 bytes.
     */
    public final int getSerializedSize() {
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int index = 0; index < this.count; index++) {
            int tag = this.tags[index];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType == 0) {
                size += CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3) + CodedOutputStream.computeUInt64SizeNoTag(((Long) this.values[index]).longValue());
            } else if (wireType == 1) {
                ((Long) this.values[index]).getClass();
                // Fixed64 always takes 8 bytes; the cast on the line before only checks that the
                // value is a Long.
                size += CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3) + 8;
            } else if (wireType == 2) {
                ByteString byteBlob = (ByteString) this.values[index];
                int tagSize = CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3);
                int length = byteBlob.size();
                size += CodedOutputStream.computeUInt32SizeNoTag(length) + length + tagSize;
            } else if (wireType == 3) {
                int groupTagSize = CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3);
                // A group writes the tag twice, as start and end markers of equal size, around the
                // nested set's own size.
                size += groupTagSize + groupTagSize + ((UnknownFieldSet2) this.values[index]).getSerializedSize();
            } else {
                if (wireType != 5) {
                    // Wire types 4, 6 and 7 have no stored form here and fail.
                    throw new IllegalStateException(new InvalidProtocolBufferException("Protocol message tag had invalid wire type."));
                }
                ((Integer) this.values[index]).getClass();
                size += CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3) + 4;
            }
        }
        this.memoizedSize = size;
        return size;
    }

    /**
     * Sizes every entry as a MessageSet item. Each item has a start and an end tag for field 1 (8
     * is 1 << 3), a field 2 tag (16) carrying the field number, and a field 3 tag (24) with a
     * length-prefixed ByteString. Every value must be a ByteString, whatever its wire type.
     */
    public final int getSerializedSizeAsMessageSet() {
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int index = 0; index < this.count; index++) {
            int fieldNumber = this.tags[index] >>> 3;
            ByteString byteBlob = (ByteString) this.values[index];
            int itemTagSize = CodedOutputStream.computeUInt32SizeNoTag(8);
            int typeIdTagSize = CodedOutputStream.computeUInt32SizeNoTag(16);
            int typeIdSize = CodedOutputStream.computeUInt32SizeNoTag(fieldNumber) + typeIdTagSize;
            int messageTagSize = CodedOutputStream.computeUInt32SizeNoTag(24);
            int length = byteBlob.size();
            size += itemTagSize + itemTagSize + typeIdSize + CodedOutputStream.computeUInt32SizeNoTag(length) + length + messageTagSize;
        }
        this.memoizedSize = size;
        return size;
    }

    /**
     * Appends other's entries after this set's. Any empty other returns at once, even when this
     * set is immutable, because equals matches EMPTY on count alone.
     */
    public final UnknownFieldSet2 mergeFrom(UnknownFieldSet2 other) {
        if (other.equals(EMPTY)) {
            return this;
        }
        checkMutable();
        int total = this.count + other.count;
        ensureCapacity(total);
        System.arraycopy(other.tags, 0, this.tags, this.count, other.count);
        System.arraycopy(other.values, 0, this.values, this.count, other.count);
        this.count = total;
        return this;
    }

    /**
     * The writer must be a ListWriter; each entry is written as a MessageSet item keyed by its
     * field number.
     */
    public final void writeAsMessageSetTo(SortingOptions protoWriter) throws IOException {
        for (int index = 0; index < this.count; index++) {
            int fieldNumber = this.tags[index] >>> 3;
            Object value = this.values[index];
            ((ListWriter) protoWriter).writeMessageSetItem(fieldNumber, value);
        }
    }

    /**
     * Compares only the first count tags and values, so spare capacity is ignored; values are
     * compared with their own equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UnknownFieldSet2)) {
            return false;
        }
        UnknownFieldSet2 other = (UnknownFieldSet2) obj;
        int count = this.count;
        if (count == other.count) {
            int[] tags = this.tags;
            int[] otherTags = other.tags;
            for (int index = 0; index < count; index++) {
                if (tags[index] != otherTags[index]) {
                    return false;
                }
            }
            Object[] values = this.values;
            Object[] otherValues = other.values;
            int valueCount = this.count;
            for (int index = 0; index < valueCount; index++) {
                if (!values[index].equals(otherValues[index])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final void checkMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * One-way: nothing here sets isMutable back to true.
     */
    public final void makeImmutable() {
        if (this.isMutable) {
            this.isMutable = false;
        }
    }

    /**
     * Hashes the same slots that equals compares, keeping the two consistent. An empty set gives
     * (527 * 31 + 17) * 31 + 17 = 506991.
     */
    @Override
    public final int hashCode() {
        int count = this.count;
        int result = count + 527;
        int[] tags = this.tags;
        int tagsHash = 17;
        for (int index = 0; index < count; index++) {
            tagsHash = tagsHash * 31 + tags[index];
        }
        int partial = (result * 31 + tagsHash) * 31;
        Object[] values = this.values;
        int valueCount = this.count;
        int valuesHash = 17;
        for (int index = 0; index < valueCount; index++) {
            valuesHash = valuesHash * 31 + values[index].hashCode();
        }
        return partial + valuesHash;
    }

    public final void printWithIndent(StringBuilder sb, int indent) {
        for (int index = 0; index < this.count; index++) {
            TextFormatter.appendField(sb, indent, String.valueOf(this.tags[index] >>> 3), this.values[index]);
        }
    }

    /**
     * The tag's low three bits must match the value's class, since the size and write methods cast
     * by wire type.
     */
    public final void storeField(int tag, Object value) {
        checkMutable();
        ensureCapacity(this.count + 1);
        int[] tags = this.tags;
        int position = this.count;
        tags[position] = tag;
        this.values[position] = value;
        this.count = position + 1;
    }

    /**
     * Writes fields in stored order; a group recurses into the nested set between its start and
     * end tags.
     */
    public final void writeTo(SortingOptions protoWriter) throws IOException {
        if (this.count != 0) {
            for (int index = 0; index < this.count; index++) {
                int tag = this.tags[index];
                Object value = this.values[index];
                int wireType = tag & 7;
                int fieldNumber = tag >>> 3;
                if (wireType == 0) {
                    ((ListWriter) protoWriter).writeVarint(fieldNumber, ((Long) value).longValue());
                } else if (wireType == 1) {
                    ((ListWriter) protoWriter).writeFixed64(fieldNumber, ((Long) value).longValue());
                } else if (wireType == 2) {
                    ((ListWriter) protoWriter).writeBytes(fieldNumber, (ByteString) value);
                } else if (wireType == 3) {
                    ListWriter listWriter = (ListWriter) protoWriter;
                    listWriter.writeStartGroup(fieldNumber);
                    ((UnknownFieldSet2) value).writeTo(listWriter);
                    listWriter.writeEndGroup(fieldNumber);
                } else {
                    if (wireType != 5) {
                        // Unsupported wire types are rethrown unchecked, with an
                        // InvalidProtocolBufferException as the cause.
                        throw new RuntimeException(new InvalidProtocolBufferException("Protocol message tag had invalid wire type."));
                    }
                    ((ListWriter) protoWriter).writeFixed32(fieldNumber, ((Integer) value).intValue());
                }
            }
        }
    }

    private UnknownFieldSet2(int count, int[] tags, Object[] values, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.isMutable = isMutable;
    }

    /**
     * Fresh mutable set with room for 8 fields.
     */
    private UnknownFieldSet2() {
        this(0, new int[8], new Object[8], true);
    }
}
