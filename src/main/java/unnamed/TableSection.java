/*
 * Describes one group of a table: its rows of cells, its start and end columns, a title and
 * subtitle, and the cell and item sizes in pixels. count and version return the fixed values 1 and
 * 1L.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * 表格分组
 */
public final class TableSection {
    /**
     * 60dp converted to pixels once at class load, using the display density at that time.
     */
    public static final int DEFAULT_SIZE = DimensionUtils.dpToPx(60.0f);

    public transient char marker;

    public transient long stamp;

    /**
     * 行
     */
    public ArrayList<List<TableCell>> rows;

    /**
     * 起始列
     */
    public int startIndex;

    /**
     * 结束列
     */
    public int endIndex;

    /**
     * 一格的大小
     */
    public int cellSize;

    /**
     * 条目大小
     */
    public int itemSize;

    /**
     * 标题
     */
    public String title;

    /**
     * 副标题
     */
    public String subtitle;

    public TableSection() {
        rows = new ArrayList<>();
        cellSize = DEFAULT_SIZE;
        // itemSize starts equal to cellSize, but it is a copy: changing cellSize later leaves
        // itemSize unchanged.
        itemSize = cellSize;
    }

    public int count() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long version(long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }
}
