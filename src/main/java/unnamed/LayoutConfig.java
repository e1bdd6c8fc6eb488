/*
 * Fixed grid setup with ten rows and a column count chosen by index.
 */
package unnamed;

public final class LayoutConfig extends GridConfig {
    @Override
    public int columnCount(int columnIndex) {
        // Index 8 or lower gives 156; index 9 or higher gives 155.
        return columnIndex <= 8 ? 156 : 155;
    }

    @Override
    public int rowCount() {
        return 10;
    }

    public LayoutConfig() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }
}
