package unnamed;

import java.util.List;

/**
 * The prizes of a recharge reward message (IM action 1800): the prize items and the gold that
 * came with them.
 */
public class BattleEntryInfo {
    private List<HistoryRecord4.HistoryItem> items;
    private long extra;

    public List<HistoryRecord4.HistoryItem> getItems() {
        return items;
    }

    public long getExtra() {
        return extra;
    }
}
