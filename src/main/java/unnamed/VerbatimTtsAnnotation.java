/*
 * Compose TtsAnnotation that carries a verbatim string; two annotations are equal exactly when
 * their strings are equal, and the hash is the string's hash.
 */
package unnamed;

import androidx.compose.ui.text.TtsAnnotation;
import kotlin.jvm.internal.Intrinsics;

public final class VerbatimTtsAnnotation extends TtsAnnotation {
    public final String verbatim;

    public VerbatimTtsAnnotation(String verbatim) {
        super(null);
        this.verbatim = verbatim;
    }

    public final String getVerbatim() {
        return this.verbatim;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerbatimTtsAnnotation)) {
            return false;
        }
        // areEqual treats two null strings as equal and otherwise uses String.equals.
        return Intrinsics.areEqual(this.verbatim, ((VerbatimTtsAnnotation) other).verbatim);
    }

    @Override
    public int hashCode() {
        return this.verbatim.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("VerbatimTtsAnnotation(verbatim=");
        // we4.n receives the builder, the string and the closing ')' character.
        return we4.n(sb, this.verbatim, ')');
    }
}
