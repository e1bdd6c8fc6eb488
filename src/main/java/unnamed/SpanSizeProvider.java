/*
 * Tells the sign-in day grid how many of its four columns each position fills, widening only index
 * 6.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {

    // The seventh day spans two columns.
    @Override
    public int getSpanSize(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return i == 6 ? 2 : 1;
    }
}
