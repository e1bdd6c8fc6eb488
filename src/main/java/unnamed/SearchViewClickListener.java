/*
 * One click listener class serves three SearchView controls, choosing a static SearchView helper
 * by the action code fixed at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int action;

    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int i) {
        this.action = i;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 each have their own helper; any other code, not only 2, goes to the
        // default.
        switch (this.action) {
            case 0:
                SearchView.b(this.searchView, view);
                break;
            case 1:
                SearchView.k(this.searchView, view);
                break;
            default:
                SearchView.g(this.searchView, view);
                break;
        }
    }
}
