/*
 * Mutable box around one int, with a Kotlin-style default constructor and a toString that adds the
 * identity hash in hex.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRef2 {
    public int element;

    public IntRef2() {
        this(0, 1, null);
    }

    public final int getElement() {
        return this.element;
    }

    public final void setElement(int i) {
        this.element = i;
    }

    @Override
    public String toString() {
        int i = this.element;
        String hexString = Integer.toString(hashCode(), kotlin.text.CharsKt.checkRadix(16));
        Intrinsics.checkNotNullExpressionValue(hexString, "toString(...)");
        return "IntRef(element = " + i + ")@" + hexString;
    }

    public IntRef2(int i) {
        this.element = i;
    }

    public IntRef2(int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 of the mask marks the argument as omitted, so element becomes 0; the no-argument
        // constructor passes mask 1.
        this((i2 & 1) != 0 ? 0 : i);
    }
}
