/*
 * Handles the empty view the same way as SearchFilterListener, but reaches the activity through
 * the SearchEditorListener that started the keyboard search.
 */
package subarea.filepath.frames.launguage.bach.sheltered;

import android.widget.Filter;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
* Shows or hides the empty view once a search from the keyboard finishes.
*/
public  final class SearchResultListener implements Filter.FilterListener {
    public final SearchEditorListener editorListener;

    public SearchResultListener(SearchEditorListener editorListener) {
        this.editorListener = editorListener;
    }

    @Override
    public void onFilterComplete(int count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The count is the number of rows the filter kept; zero shows the no-match message, and
        // any other count hides the view.
        if (count > 0) {
            editorListener.activity.emptyView.hide();
        } else {
            editorListener.activity.emptyView.showIconAndText(0, R.string.mihaa_no_matching_results);
        }
    }
}
