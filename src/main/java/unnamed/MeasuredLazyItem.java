/*
 * Contract for a measured item in a lazy list: it exposes its index, key, sizes, offsets and
 * placeables, and places itself at the given offsets.
 */
package unnamed;

public interface MeasuredLazyItem {
    void place(int mainAxisOffset, int crossAxisOffset, int layoutWidth, int layoutHeight);

    Object getKey();

    int getIndex();

    int getMainAxisSize();

    int getOffset();

    Object getContentTypeAt(int index);

    int getSize();

    long getPlaceableOffset(int index);

    boolean isVertical();

    long getCrossAxisOffset();

    int getPlaceablesCount();

    void setReverse(boolean reverse);
}
