/*
 * Immutable pair of a transformed AnnotatedString and its OffsetMapping. equals, hashCode and
 * toString all work over both fields.
 */
package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.AnnotatedString;

public final class TransformedText {
    public TransformedText(AnnotatedString text, OffsetMapping offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }

    public final AnnotatedString text;
    public final OffsetMapping offsetMapping;

    public final AnnotatedString getText() {
        return this.text;
    }

    public final OffsetMapping getOffsetMapping() {
        return this.offsetMapping;
    }

    /**
     * The same reference returns true at once. Otherwise both fields must match by
     * Intrinsics.areEqual, which uses equals and treats two nulls as equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TransformedText)) {
                return false;
            } else {
                TransformedText that = (TransformedText) other;
                if (!Intrinsics.areEqual(this.text, that.text)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.offsetMapping, that.offsetMapping)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Computes 31 times the text hash plus the offsetMapping hash; hashes 2 and 5 give 67. Unlike
     * equals, it calls hashCode on both fields directly, so both must be non-null.
     */
    public int hashCode() {
        int textHash = this.text.hashCode();
        return this.offsetMapping.hashCode() + textHash * 31;
    }

    public String toString() {
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ')';
    }
}
