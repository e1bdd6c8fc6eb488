package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.LongState;

/**
 * A mutable state holding a long value.
 */
public interface MutableLongValue extends LongState, MutableState<Long> {

    @Override
    long getLongValue();

    /**
     * Boxed read, next to the primitive getLongValue.
     */
    Long getValue();

    void setLongValue(long value);

    /**
     * Takes a primitive long.
     */
    void setValue(long value);

    /**
     * The stored time, under the name the click modifiers read it by.
     */
    default long getTime() {
        return getLongValue();
    }

    default void setStart(long value) {
        setLongValue(value);
    }
}
