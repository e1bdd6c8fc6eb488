/*
 * Merges a second map into the first and returns the first unchanged when the second is empty.
 */
package unnamed;

public final class ListMergeKt {
    public static final Object mergeLists(Object localLine, Object otherLine) {
        ImmutableLinkedMap2 arrayList = (ImmutableLinkedMap2) localLine;
        ImmutableLinkedMap2 builder = (ImmutableLinkedMap2) otherLine;
        if (!(!builder.isEmpty())) {
            return arrayList;
        }
        // An immutable first map is replaced by its copy() before any entries are written.
        if (!arrayList.isMutable()) {
            arrayList = arrayList.copy();
        }
        arrayList.putAllChecked(builder);
        return arrayList;
    }
}
