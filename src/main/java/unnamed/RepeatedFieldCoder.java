/*
 * Serialization helpers for protobuf-style repeated fields, field sizes and unknown fields. The
 * write methods skip null or empty lists; otherwise they cast the t17 writer to ir6 and hand the
 * whole list to one ir6 method per element type. The size methods add up per-element sizes from
 * fr6. They read elements through f(i) when the list is an xt6 (int elements) or gw6 (long
 * elements), and unbox list.get(i) otherwise. The unknown-field helpers create, append to and
 * merge k07 sets held on ut6 messages.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class RepeatedFieldCoder {

    /**
     * Built once during class initialization and handed out by getUnknownFieldSchema as its h07
     * schema.
     */
    public static final n07 DEFAULT_UNKNOWN_FIELDS;

    static {
        iy6 defaults = iy6.c;
        DEFAULT_UNKNOWN_FIELDS = new n07();
    }

    public static void writeBoolList(int tag, List list, t17 writer, boolean writePacked) throws IOException {
        // Null and empty lists produce no output, so callers need not check before calling.
        if (list == null || list.isEmpty()) {
            return;
        }

        ((ir6) writer).B(tag, list, writePacked);
    }

    public static void writeDoubleList(int tag, List list, t17 writer, boolean writePacked) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }

        ((ir6) writer).E(tag, list, writePacked);
    }

    public static void writeFixed32List(int tag, List list, t17 writer, boolean writePacked) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }

        ((ir6) writer).G(tag, list, writePacked);
    }

    public static void writeSFixed64List(int tag, List list, t17 writer, boolean writePacked) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }

        ((ir6) writer).K(tag, list, writePacked);
    }

    public static void writeEnumList(int tag, List list, t17 writer, boolean writePacked) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }

        ((ir6) writer).a(tag, list, writePacked);
    }

    public static void writeBytesList(int tag, List list, t17 writer, boolean writePacked) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }

        ((ir6) writer).c(tag, list, writePacked);
    }

    public static void writeStringList(int tag, List list, t17 writer, boolean writePacked) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }

        ((ir6) writer).e(tag, list, writePacked);
    }

    public static void writeUInt32List(int tag, List list, t17 writer, boolean writePacked) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }

        ((ir6) writer).j(tag, list, writePacked);
    }

    public static void writeUInt64List(int tag, List list, t17 writer, boolean writePacked) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }

        ((ir6) writer).l(tag, list, writePacked);
    }

    /**
     * Null-safe equality: identical references, including two nulls, match. A null left with a
     * non-null right gives false; otherwise left.equals decides.
     */
    public static boolean equalsObjects(Object left, Object right) {
        if (left == right) {
            return true;
        } else if (left != null) {
            return left.equals(right);
        } else {
            return false;
        }
    }

    /**
     * Int32 sizes go through fr6.d, the method the 64-bit sizes use, while UInt32 and enum sizes
     * use fr6.c. Empty lists return 0 without calling fr6.
     */
    public static int computeInt32ListSizeNoTag(List list) {
        int size = list.size();
        if (size == 0) {
            return 0;
        }

        int sum = 0;

        // Both branches compute the same sum; the xt6 branch reads elements with f(i) instead of
        // casting each to Integer.
        if (list instanceof xt6) {
            xt6 arrayList = (xt6) list;
            for (int i = 0; i < size; i++) {
                sum += fr6.d(arrayList.f(i));
            }
        } else {
            for (int i = 0; i < size; i++) {
                sum += fr6.d(((Integer) list.get(i)).intValue());
            }
        }

        return sum;
    }

    public static int computeFixed32ListSize(int tag, List list, boolean forceSize) {
        int count = list.size();
        if (count == 0) {
            return 0;
        }
        // The per-element size includes the key, so each element costs 4 payload bytes plus the
        // size fr6.c gives for tag << 3. With a key size of 1 and 3 elements, the result is (4 +
        // 1) * 3 = 15.
        int perItemSize = 4 + fr6.c(tag << 3);
        return perItemSize * count;
    }

    public static int computeFixed32ListSizeNoTag(List list) {
        int count = list.size();
        if (count == 0) {
            return 0;
        }
        // Payload only, with no key or length prefix: 5 elements give 20 bytes.
        return count * 4;
    }

    public static int computeFixed64ListSize(int tag, List list, boolean forceSize) {
        int count = list.size();
        if (count == 0) {
            return 0;
        }
        // Same layout as the 32-bit case with 8 payload bytes: key size 1 and 2 elements give (8 +
        // 1) * 2 = 18.
        int perItemSize = 8 + fr6.c(tag << 3);
        return perItemSize * count;
    }

    public static int computeFixed64ListSizeNoTag(List list) {
        int count = list.size();
        if (count == 0) {
            return 0;
        }
        // 8 bytes per element, so 3 elements give 24.
        return count * 8;
    }

    public static int computeUInt32ListSizeNoTag(List list) {
        int size = list.size();
        if (size == 0) {
            return 0;
        }

        int sum = 0;

        if (list instanceof xt6) {
            xt6 arrayList = (xt6) list;
            for (int i = 0; i < size; i++) {
                sum += fr6.c(arrayList.f(i));
            }
        } else {
            for (int i = 0; i < size; i++) {
                sum += fr6.c(((Integer) list.get(i)).intValue());
            }
        }

        return sum;
    }

    public static int computeInt64ListSizeNoTag(List list) {
        int size = list.size();
        if (size == 0) {
            return 0;
        }

        int sum = 0;

        if (list instanceof gw6) {
            gw6 arrayList = (gw6) list;
            for (int i = 0; i < size; i++) {
                sum += fr6.d(arrayList.f(i));
            }
        } else {
            for (int i = 0; i < size; i++) {
                // Unboxes each element as Long; a list holding other boxed types fails with
                // ClassCastException.
                sum += fr6.d((Long) list.get(i));
            }
        }

        return sum;
    }

    public static int computeLazyFieldSize(int fieldNumber, Object value,
                                     ry6 schema) {
        // The low three bits of the key stay zero; fieldNumber 2 gives key 16.
        int tag = fieldNumber << 3;

        // An lv6 value is sized by passing lazy.a() and the key size to tl6.a. Any other value
        // must be an nx6, sized as key plus fr6.a(message, schema), or the cast throws.
        if (value instanceof lv6) {
            lv6 lazy = (lv6) value;
            int keySize = fr6.c(tag);
            int payloadSize = lazy.a();
            return tl6.a(payloadSize, payloadSize, keySize);
        } else {
            nx6 message = (nx6) value;
            int keySize = fr6.c(tag);
            int messageSize = fr6.a(message, schema);
            return keySize + messageSize;
        }
    }

    public static int computeSInt32ListSizeNoTag(List list) {
        int size = list.size();
        if (size == 0) {
            return 0;
        }

        int sum = 0;

        if (list instanceof xt6) {
            xt6 arrayList = (xt6) list;
            for (int i = 0; i < size; i++) {
                int v = arrayList.f(i);
                // Zigzag mapping (v << 1) ^ (v >> 31) keeps small negatives small: -1 becomes -2 ^
                // -1 = 1, 1 becomes 2 ^ 0 = 2, and -2 becomes -4 ^ -1 = 3.
                int zz = v + v;
                sum += fr6.c(zz ^ (v >> 31));
            }
        } else {
            for (int i = 0; i < size; i++) {
                int v = (Integer) list.get(i);
                int zz = v + v;
                sum += fr6.c(zz ^ (v >> 31));
            }
        }

        return sum;
    }

    public static int computeSInt64ListSizeNoTag(List list) {
        int size = list.size();
        if (size == 0) {
            return 0;
        }

        int sum = 0;

        if (list instanceof gw6) {
            gw6 arrayList = (gw6) list;
            for (int i = 0; i < size; i++) {
                long v = arrayList.f(i);
                // 64-bit zigzag: shifting by 63 spreads the sign over all 64 bits, so -1 maps to 1
                // and 3 maps to 6.
                long zz = v + v;
                sum += fr6.d(zz ^ (v >> 63));
            }
        } else {
            for (int i = 0; i < size; i++) {
                long v = (Long) list.get(i);
                long zz = v + v;
                sum += fr6.d(zz ^ (v >> 63));
            }
        }

        return sum;
    }

    public static int computeEnumListSizeNoTag(List list) {
        int size = list.size();
        if (size == 0) {
            return 0;
        }

        int sum = 0;

        if (list instanceof xt6) {
            xt6 arrayList = (xt6) list;
            for (int i = 0; i < size; i++) {
                // Elements are read as int codes, not enum objects; the generic branch expects
                // Integer elements.
                sum += fr6.c(arrayList.f(i));
            }
        } else {
            for (int i = 0; i < size; i++) {
                sum += fr6.c((Integer) list.get(i));
            }
        }

        return sum;
    }

    public static int computeUInt64ListSizeNoTag(List list) {
        int size = list.size();
        if (size == 0) {
            return 0;
        }

        int sum = 0;

        if (list instanceof gw6) {
            gw6 arrayList = (gw6) list;
            for (int i = 0; i < size; i++) {
                sum += fr6.d(arrayList.f(i));
            }
        } else {
            for (int i = 0; i < size; i++) {
                sum += fr6.d((Long) list.get(i));
            }
        }

        return sum;
    }

    public static h07 getUnknownFieldSchema() {
        return DEFAULT_UNKNOWN_FIELDS;
    }

    /**
     * Creates the unknown-field set from message through unknownSchema only when none is passed
     * in. It then appends the value, widened to long, under key fieldNumber << 3, and returns the
     * set so the caller keeps it for the next call. fieldNumber 5 gives key 40.
     */
    public static Object storeUnknownVarint(Object message, int fieldNumber, int value, Object unknownFields, h07 unknownSchema) {
        Object set = unknownFields;
        if (set == null) {
            set = unknownSchema.a(message);
        }
        ((k07) set).j(fieldNumber << 3, (long) value);
        return set;
    }

    public static void verifyExtensionsEmpty(wr6 source, Object holder, Object source2) {
        lt6 extHolder = (lt6) source2;
        if (extHolder.zzb.a.isEmpty()) {
            return;
        }

        lt6 target = (lt6) holder;
        throw null;
    }

    public static void mergeUnknownFields(
            h07 schema,
            Object target,
            Object source) {

        ut6 t = (ut6) target;
        k07 targetFields = t.zzc;
        k07 sourceFields = ((ut6) source).zzc;

        // A source equal to k07.c() adds nothing, so target is left as it is. A target equal to
        // k07.c() is not merged into with d; k07.e builds a new set from both instead, and the
        // result is stored back on target.
        if (!k07.c().equals(sourceFields)) {
            k07 result;
            if (!k07.c().equals(targetFields)) {
                result = targetFields;
                result.d(sourceFields);
            } else {
                result = k07.e(targetFields, sourceFields);
            }
            t.zzc = result;
        }
    }

    /**
     * Same null and empty skip as the other write methods; the ir6 method called differs by
     * element type.
     */
    public static void writeSInt32List(int tag, List list, t17 writer, boolean writePacked) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }

        ((ir6) writer).o(tag, list, writePacked);
    }

    public static void writeSInt64List(int tag, List list, t17 writer, boolean writePacked) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }

        ((ir6) writer).s(tag, list, writePacked);
    }

    public static void writeFixedInt32List(int tag, List list, t17 writer, boolean writePacked) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }

        ((ir6) writer).v(tag, list, writePacked);
    }

    public static void writeFixedInt64List(int tag, List list, t17 writer, boolean writePacked) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }

        ((ir6) writer).x(tag, list, writePacked);
    }

    public static void writeGroupList(int tag, List list, t17 writer, boolean writePacked) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }

        ((ir6) writer).z(tag, list, writePacked);
    }
}
