/*
 * Refilters the activity's adapter after every edit of the search input by passing the whole text
 * to the adapter's filter; a SearchFilterListener then shows or hides the empty view from the
 * match count, and the before and during callbacks do no work.
 */
package subarea.filepath.frames.launguage.bach.sheltered;

import android.text.Editable;
import android.text.TextWatcher;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Filters the list as the search text changes.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final HeyItemViewControllerDelegateActivity activity;

    public SearchTextWatcher(HeyItemViewControllerDelegateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void afterTextChanged(Editable s) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Runs on every change, including clearing the field, so an empty query also refilters,
        // and each call creates a new SearchFilterListener.
        activity.adapter.getFilter().filter(s, new SearchFilterListener(SearchTextWatcher.this));
    }
}
