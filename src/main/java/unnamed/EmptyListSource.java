/*
 * Single shared ValueProvider whose get() returns ListDefaults.value(), fetched again on every
 * call.
 */
package unnamed;

import java.util.List;

public final class EmptyListSource implements ValueProvider {
    public static final EmptyListSource INSTANCE = new EmptyListSource();

    private EmptyListSource() {
    }

    @Override
    public final Object get() {
        List list = ConfigKeys.KEYS;
        return ListDefaults.value();
    }
}
