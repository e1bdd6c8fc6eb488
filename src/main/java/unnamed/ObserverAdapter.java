/*
 * One ValueConsumer class used for two callbacks, chosen by index when it is constructed.
 */
package unnamed;

import java.util.List;

public final class ObserverAdapter implements ValueConsumer {

    public final int index;

    public final SelectionOwner owner;

    public ObserverAdapter(SelectionOwner owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        // Index 0 treats the value as a List for selection changes. Any other index treats it as
        // an Integer. A value of the wrong type throws ClassCastException.
        switch (this.index) {
            case 0:
                SelectionOwner.onSelectionChanged(this.owner, (List) obj);
                return;
            default:
                SelectionOwner.onIndexChanged(this.owner, (Integer) obj);
                return;
        }
    }
}
