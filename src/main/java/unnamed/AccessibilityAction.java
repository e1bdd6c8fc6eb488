/*
 * An immutable value pairing a text label with a Kotlin function object that returns Boolean. Both
 * fields are final and set only in the constructor. toString, hashCode and equals use just these
 * two fields, so two instances built from equal labels and equal actions compare equal and hash
 * the same.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityAction<T extends kotlin.Function<? extends Boolean>> {
    public final String getLabel() {
        return this.label;
    }

    public final String label;

    public final T getAction() {
        return this.action;
    }

    public final T action;

    public AccessibilityAction(String label, T action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AccessibilityAction(label=");
        builder.append(this.label);
        builder.append(", action=");
        builder.append(this.action);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        String str = this.label;
        // A null label or action adds 0 to the hash. For example, a null label and a null action
        // give 0*31+0 = 0.
        int result = (str != null ? str.hashCode() : 0) * 31;
        T t = this.action;
        return result + (t != null ? t.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AccessibilityAction) {
                AccessibilityAction accessibilityAction = (AccessibilityAction) other;
                // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the
                // first argument.
                if (Intrinsics.areEqual(this.label, accessibilityAction.label) && Intrinsics.areEqual(this.action, accessibilityAction.action)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
