/*
 * Supplies one fragment page per MediaFile to a FragmentStatePagerAdapter, building each page with
 * ImageDetailFragment2.newInstance for the item at that position. The page count reads the list
 * held in items, the same list passed to the constructor.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class PagerFragmentAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public transient int scrollPosition;
    public transient float pageWidth;
    public final ArrayList<MediaFile> items;

    public PagerFragmentAdapter(androidx.fragment.app.FragmentManager fm, ArrayList<MediaFile> fileArrayList) {
        super(fm);
        this.items = fileArrayList;
    }

    /**
     * Each page takes the full pager width.
     */
    public float getPageWidth(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo=RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1f;
    }

    /**
     * Returns 1 whatever offsets are passed.
     */
    public int getPositionForOffset(float currentPageOffset, float previousPageOffset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo=RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public int getCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo=RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo=RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A position outside the list throws IndexOutOfBoundsException from ArrayList.get.
        return ImageDetailFragment2.newInstance(items.get(position));
    }

}
