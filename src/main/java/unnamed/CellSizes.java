package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a grid's cross axis into equal cells: the spacing between cells is taken off first and
 * the leftover pixels go one each to the first cells.
 */
public final class CellSizes {
    private CellSizes() {
    }

    public static List<Integer> calculate(int gridSize, int slotCount, int spacing) {
        int withoutSpacing = gridSize - spacing * (slotCount - 1);
        int slotSize = withoutSpacing / slotCount;
        int remaining = withoutSpacing % slotCount;
        List<Integer> sizes = new ArrayList<>(slotCount);
        for (int i = 0; i < slotCount; i++) {
            sizes.add(slotSize + (i < remaining ? 1 : 0));
        }
        return sizes;
    }
}
