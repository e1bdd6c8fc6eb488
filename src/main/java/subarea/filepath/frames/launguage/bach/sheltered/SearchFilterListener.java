/*
 * Takes the result count of a filter started by SearchTextWatcher and hides the activity's empty
 * view when any rows match, or otherwise shows the no-matching-results text.
 */
package subarea.filepath.frames.launguage.bach.sheltered;

import android.widget.Filter;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class SearchFilterListener implements Filter.FilterListener {
    public final SearchTextWatcher textWatcher;

    public SearchFilterListener(SearchTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    @Override
    public void onFilterComplete(int count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Any count above zero hides the view, and zero shows the message.
        if (count > 0) {
            textWatcher.activity.emptyView.hide();
        } else {
            textWatcher.activity.emptyView.showIconAndText(0, R.string.mihaa_no_matching_results);
        }
    }
}
