/*
 * Adapts a CpCaveFragment callback to a Consumer, with index choosing which of the fragment's
 * static handlers receives the accepted value.
 */
package unnamed;

import java.util.List;
import androidx.core.util.Consumer;

public final class ConsumerInvoker implements Consumer {
    public final int index;
    public final CpCaveFragment target;

    public ConsumerInvoker(CpCaveFragment obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object arg) {
        // Indices 0 to 4 pick fixed handlers; 5 and any other value fall to onCaveEventChanged,
        // and each cast throws ClassCastException if the argument has another type.
        switch (this.index) {
            case 0:
                CpCaveFragment.onCaveInfoChanged(this.target, (CaveInfo) arg);
                return;
            case 1:
                CpCaveFragment.onRecordChanged(this.target, (Record) arg);
                return;
            case 2:
                CpCaveFragment.onListChanged(this.target, (List) arg);
                return;
            case 3:
                CpCaveFragment.onRecordParcelChanged(this.target, (RecordParcel) arg);
                return;
            case 4:
                CpCaveFragment.onValueChanged(this.target, arg);
                return;
            default:
                CpCaveFragment.onCaveEventChanged(this.target, (CaveEvent) arg);
                return;
        }
    }
}
