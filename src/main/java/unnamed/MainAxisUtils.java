/*
 * Reads one 32-bit half of an item's packed size as an int, picking the half by the item's
 * orientation.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class MainAxisUtils {

    public static final int extractMainSize(OrientedItem item) {
        return (int) (item.getOrientation() == Orientation.Vertical ? item.getPackedSize() & 4294967295L : item.getPackedSize() >> 32);
        /**
         * 根据方向(垂直或水平)从打包的尺寸中取主轴大小(垂直取低32位，水平取高32位)
         */
    }
}
