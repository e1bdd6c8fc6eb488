/*
 * Pairs a required SlotTable with three mutable slots: one int, one long and one object.
 */
package unnamed;

import androidx.compose.runtime.SlotTable;

public final class SlotHolder {
    public int intValue;
    public long longValue;
    public Object value;
    public final SlotTable table;

    public SlotHolder(SlotTable table) {
        // null check
        table.getClass();
        this.table = table;
    }
}
