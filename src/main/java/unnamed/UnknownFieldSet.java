/*
 * Growable store of protocol-buffer fields, kept as parallel tags and values arrays with count
 * live entries. TagUtil splits each tag into a field number and a wire type, and the wire type
 * fixes the value's Java type: Long for 0 and 1, Writer for 2, a nested UnknownFieldSet for 3 and
 * Integer for 5. Entries are added by addField while the set is mutable, and they are written
 * either in insertion order or in reverse, depending on the writer's order.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared empty set with zero-length arrays; it is not mutable, so addField on it throws
     * UnsupportedOperationException.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    public int count;
    /**
     * -1 means the size has not been computed yet; both size methods fill this cache and return
     * from it.
     */
    public int memoizedSize;
    public boolean mutable;
    public int[] tags;
    public Object[] values;

    /**
     * Mixes only the first length values, so spare capacity never affects the hash; a null value
     * within that range throws NullPointerException.
     */
    private static int hash(Object[] array, int length) {
        int hash = 17;
        for (int i = 0; i < length; i++) {
            hash = (hash * 31) + array[i].hashCode();
        }
        return hash;
    }

    private UnknownFieldSet() {
        this(0, new int[8], new Object[8], true);
    }

    /**
     * Writes one entry: the wire type picks the writer call and the rest of the tag gives the
     * field number; any wire type other than 0, 1, 2, 3 or 5 throws.
     */
    private static void putAll(int fieldNumber, Object value, SortOptions output) throws IOException {
        int fieldNumber2 = TagUtil.getFieldNumber(fieldNumber);
        switch (TagUtil.getWireType(fieldNumber)) {
            case 0:
                ((FieldWriter) output).writeUInt64(fieldNumber2, ((Long) value).longValue());
                return;
            case 1:
                ((FieldWriter) output).writeFixed64(fieldNumber2, ((Long) value).longValue());
                return;
            case 2:
                ((FieldWriter) output).writeBytes(fieldNumber2, (Writer) value);
                return;
            case 3:
                FieldWriter fieldWriter = (FieldWriter) output;
                // For a group, ascending output writes the start tag, the nested fields and then
                // the end tag; otherwise the end tag comes first and the start tag last, the
                // mirror of the ascending sequence.
                if (fieldWriter.getOrder() == SortOptions.Direction.ASCENDING) {
                    fieldWriter.writeStartGroup(fieldNumber2);
                    ((UnknownFieldSet) value).writeAsc(fieldWriter);
                    fieldWriter.writeEndGroup(fieldNumber2);
                    return;
                }
                fieldWriter.writeEndGroup(fieldNumber2);
                ((UnknownFieldSet) value).writeAsc(fieldWriter);
                fieldWriter.writeStartGroup(fieldNumber2);
                return;
            case 5:
                ((FieldWriter) output).writeInt32(fieldNumber2, ((Integer) value).intValue());
                return;
            default:
                throw new RuntimeException(InvalidProtocolBufferException.invalidWireType());
        }
    }

    private void ensureCapacity() {
        if (this.count == this.tags.length) {
            // Below four entries the arrays grow by 8, otherwise by half: a full array of 8 grows
            // by 8 >> 1 = 4 to 12, and a full zero-length array grows to 8.
            int increment = this.count < 4 ? 8 : this.count >> 1;
            this.tags = Arrays.copyOf(this.tags, this.count + increment);
            this.values = Arrays.copyOf(this.values, this.count + increment);
        }
    }

    public void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet unknownFieldSet = (UnknownFieldSet) other;
        // Compares only the first count tags and values, so two sets with the same contents but
        // different array lengths are equal.
        if (this.count != unknownFieldSet.count || !compare(this.tags, unknownFieldSet.tags, this.count) || !computeHash(this.values, unknownFieldSet.values, this.count)) {
            return false;
        }
        return true;
    }

    public int getSerializedSize() {
        // Once computed, the size comes from memoizedSize without rescanning the entries.
        if (this.memoizedSize != -1) {
            return this.memoizedSize;
        }
        int fieldNumber = 0;
        for (int i = 0; i < this.count; i++) {
            int fieldNumber2 = this.tags[i];
            int fieldNumber3 = TagUtil.getFieldNumber(fieldNumber2);
            switch (TagUtil.getWireType(fieldNumber2)) {
                case 0:
                    fieldNumber += SizeComputer.computeUInt64Size(fieldNumber3, ((Long) this.values[i]).longValue());
                    break;
                case 1:
                    fieldNumber += SizeComputer.computeFixed64Size(fieldNumber3, ((Long) this.values[i]).longValue());
                    break;
                case 2:
                    fieldNumber += SizeComputer.computeBytesSize(fieldNumber3, (Writer) this.values[i]);
                    break;
                case 3:
                    // A group costs a start tag and an end tag of the same size, plus the nested
                    // set's own size, which is computed recursively.
                    fieldNumber += (SizeComputer.computeTagSize(fieldNumber3) * 2) + ((UnknownFieldSet) this.values[i]).getSerializedSize();
                    break;
                case 5:
                    fieldNumber += SizeComputer.computeInt32Size(fieldNumber3, ((Integer) this.values[i]).intValue());
                    break;
                default:
                    throw new IllegalStateException(InvalidProtocolBufferException.invalidWireType());
            }
        }
        this.memoizedSize = fieldNumber;
        return fieldNumber;
    }

    /**
     * Sizes every entry as a lazy item by casting it to Writer, whatever its wire type, and shares
     * memoizedSize with getSerializedSize, so whichever method runs first sets the value the other
     * returns.
     */
    public int getSerializedSizeLite() {
        int fieldNumber = this.memoizedSize;
        if (fieldNumber != -1) {
            return fieldNumber;
        }
        fieldNumber = 0;
        for (int i = 0; i < this.count; i++) {
            fieldNumber += SizeComputer.computeLazyItemSize(TagUtil.getFieldNumber(this.tags[i]), (Writer) this.values[i]);
        }
        this.memoizedSize = fieldNumber;
        return fieldNumber;
    }

    @Override
    public int hashCode() {
        // Combines count, the tag hash and the value hash with factor 31, using only live entries,
        // which keeps it in line with equals.
        return (((((17 * 31) + this.count) * 31) + getHash(this.tags, this.count)) * 31) + hash(this.values, this.count);
    }

    public void makeImmutable() {
        this.mutable = false;
    }

    public final void printFields(StringBuilder stringBuilder, int i) {
        for (int i2 = 0; i2 < this.count; i2++) {
            TextFormatter.printField(stringBuilder, i, String.valueOf(TagUtil.getFieldNumber(this.tags[i2])), this.values[i2]);
        }
    }

    private static boolean compare(int[] array, int[] otherArray, int length) {
        for (int i = 0; i < length; i++) {
            if (array[i] != otherArray[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks mutability before touching the arrays, then grows them if full and appends at index
     * count.
     */
    public void addField(int fieldNumber, Object value) {
        checkMutable();
        ensureCapacity();
        this.tags[this.count] = fieldNumber;
        this.values[this.count] = value;
        this.count++;
    }

    public void writeTo(SortOptions output) throws IOException {
        FieldWriter fieldWriter = (FieldWriter) output;
        int i;
        // Descending order walks from the last entry to the first, so the output is the exact
        // reverse of insertion.
        if (fieldWriter.getOrder() == SortOptions.Direction.DESCENDING) {
            for (i = this.count - 1; i >= 0; i--) {
                fieldWriter.writeField(TagUtil.getFieldNumber(this.tags[i]), this.values[i]);
            }
            return;
        }
        for (i = 0; i < this.count; i++) {
            fieldWriter.writeField(TagUtil.getFieldNumber(this.tags[i]), this.values[i]);
        }
    }

    public void writeAsc(SortOptions output) throws IOException {
        if (this.count != 0) {
            FieldWriter fieldWriter = (FieldWriter) output;
            int i;
            if (fieldWriter.getOrder() == SortOptions.Direction.ASCENDING) {
                for (i = 0; i < this.count; i++) {
                    putAll(this.tags[i], this.values[i], fieldWriter);
                }
                return;
            }
            for (i = this.count - 1; i >= 0; i--) {
                putAll(this.tags[i], this.values[i], fieldWriter);
            }
        }
    }

    /**
     * memoizedSize starts at -1, so the first size call computes it.
     */
    private UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.memoizedSize = -1;
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldSet getEmpty() {
        return EMPTY;
    }

    /**
     * Neither input changes: the result gets new arrays of exactly first.count + second.count
     * slots, holding first's entries and then second's, and it is mutable; merging sets of 3 and 2
     * entries gives 5 slots, and the next addField grows them by 2 to 7.
     */
    public static UnknownFieldSet merge(UnknownFieldSet first, UnknownFieldSet second) {
        int newCount = first.count + second.count;
        int[] newTags = Arrays.copyOf(first.tags, newCount);
        System.arraycopy(second.tags, 0, newTags, first.count, second.count);
        Object[] newValues = Arrays.copyOf(first.values, newCount);
        System.arraycopy(second.values, 0, newValues, first.count, second.count);
        return new UnknownFieldSet(newCount, newTags, newValues, true);
    }

    /**
     * Mutable set with room for eight entries before its first growth.
     */
    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet();
    }

    private static boolean computeHash(Object[] leftValues, Object[] rightValues, int count) {
        for (int i = 0; i < count; i++) {
            if (!leftValues[i].equals(rightValues[i])) {
                return false;
            }
        }
        return true;
    }

    private static int getHash(int[] tags, int length) {
        int hash = 17;
        for (int i = 0; i < length; i++) {
            hash = (hash * 31) + tags[i];
        }
        return hash;
    }
}
