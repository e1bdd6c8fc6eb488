package subarea.filepath.axis.deadline.hugging.toprk;

/**
 * The side of the gift panel that the count popup reports to: a picked count goes to its
 * CountSelectedListener (GiftCountPopupWindow casts its listener to it).
 */
public final class GiftCountHost {
    private GiftCountHost() {
    }

    public interface CountSelectedListener extends GiftCountPopupWindow.GiftCountListener {
        void onCountSelected(int count);
    }
}
