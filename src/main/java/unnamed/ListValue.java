package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list value of the scripted task runtime: its elements by index.
 */
public final class ListValue implements CommandResult {
    public final List<CommandResult> elements = new ArrayList<>();

    /** The indices of the elements, in order. */
    public final Iterator<Integer> indexIterator() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < this.elements.size(); i++) {
            indices.add(i);
        }
        return indices.iterator();
    }

    public final CommandResult elementAt(int index) {
        return this.elements.get(index);
    }
}
