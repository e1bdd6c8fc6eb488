package unnamed;

import androidx.constraintlayout.core.parser.CLElement;
/**
 * NaN in value marks "not parsed yet". floatValue and intValue fill it from content on first use
 * when content exists.
 */
public final class FloatValue extends CLElement {
    public float value;

    public FloatValue(float value) {
        super(null);
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatValue)) {
            return false;
        }
        float own = getFloat();
        float other = ((FloatValue) obj).getFloat();
        // Two NaNs are treated as equal here, which plain == would reject.
        return (Float.isNaN(own) && Float.isNaN(other)) || own == other;
    }

    @Override
    public int hashCode() {
        int hash = 31;
        float f = getFloat();
        // Both 0.0f and -0.0f hash to 0, matching equals, where own == other treats them as equal.
        return hash + (f != 0.0f ? Float.floatToIntBits(f) : 0);
    }

    @Override
    public float getFloat() {
        if (Float.isNaN(this.value) && hasContent()) {
            this.value = Float.parseFloat(content());
        }
        return this.value;
    }

    @Override
    public int getInt() {
        if (Float.isNaN(this.value) && hasContent()) {
            // Content is parsed as an int here, so text such as "1.5" throws
            // NumberFormatException, although floatValue accepts it.
            this.value = Integer.parseInt(content());
        }
        return (int) this.value;
    }
}
