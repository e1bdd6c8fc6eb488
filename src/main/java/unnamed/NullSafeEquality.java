/*
 * Compares two references, treating two nulls as equal and null against non-null as unequal.
 */
package unnamed;

public final class NullSafeEquality {
    public static boolean areEqual(Object obj1, Object obj2) {
        if (obj1 != obj2) {
            return (obj1 != null) && obj1.equals(obj2);
        }
        return true;
    }
}
