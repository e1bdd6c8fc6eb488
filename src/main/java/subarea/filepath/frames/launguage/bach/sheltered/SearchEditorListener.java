/*
 * When the keyboard's search action fires, hides the keyboard and runs the activity's adapter
 * filter on the search input's text, then a SearchResultListener updates the empty view from the
 * match count.
 */
package subarea.filepath.frames.launguage.bach.sheltered;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ClipboardUtil;

/**
 * Runs the search when the keyboard's search action is pressed.
 */
public  final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final HeyItemViewControllerDelegateActivity activity;

    public SearchEditorListener(HeyItemViewControllerDelegateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Other action ids are ignored, and returning false in every case leaves the event to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ClipboardUtil.hideKeyboard(activity.searchInput);
            activity.adapter.getFilter().filter(activity.searchInput.getText(), new SearchResultListener(SearchEditorListener.this));
        }
        return false;
    }
}
