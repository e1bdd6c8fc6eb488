/*
 * Provides a two-part key whose equality compares both parts with null-aware equals.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JoinedKey {
    public final Object left;
    public final Object right;

    public JoinedKey(Object left, Object right) {
        this.left = left;
        this.right = right;
    }

    private final int hashOf(Object obj) {
        // Enums hash by ordinal, which stays the same from run to run, unlike identity-based
        // Enum.hashCode; null hashes to 0.
        return obj instanceof Enum ? ((Enum) obj).ordinal() : obj != null ? obj.hashCode() : 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JoinedKey)) {
            return false;
        }
        JoinedKey joinedKey = (JoinedKey) other;
        if (!Intrinsics.areEqual(this.left, joinedKey.left) || !Intrinsics.areEqual(this.right, joinedKey.right)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example: left an enum with ordinal 2 and right null give 2 * 31 + 0 = 62.
        return (hashOf(this.left) * 31) + hashOf(this.right);
    }

    @Override // java.lang.Object
    public String toString() {
        return "JoinedKey(left=" + this.left + ", right=" + this.right + ")";
    }
}
