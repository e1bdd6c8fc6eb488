package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** The extension values of an extendable message (AbstractHolder), by extension; TextFormatter walks them. */
public final class StateProvider {
    private final Map<Object, Object> values = new LinkedHashMap<>();

    private StateProvider() {
    }

    public static StateProvider create() {
        return new StateProvider();
    }

    public Iterator<Map.Entry<Object, Object>> entryIterator() {
        return values.entrySet().iterator();
    }
}
