package unnamed;

/**
 * Maps a position of a looping pager or tab strip onto 0..count-1.
 */
public final class IndexUtils {
    private IndexUtils() {
    }

    /** With no items the position is returned unchanged; -1 with 5 items gives 4. */
    public static int wrapIndex(int position, int count) {
        if (count <= 0) {
            return position;
        }
        int index = position % count;
        return index < 0 ? index + count : index;
    }

    public static int normalizeIndex(int position, int count) {
        return wrapIndex(position, count);
    }
}
