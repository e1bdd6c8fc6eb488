package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;

/** The zone picker's views: the search field, the list and the loading/no-network view over it. */
public final class DiscoveryBinding implements ViewBinding {

    public final LinearLayout root;

    public final EditText searchInput;

    public final RecyclerView listView;

    public final SBJson5StreamParserStateObjectGotKey loadingView;

    private DiscoveryBinding(LinearLayout rootView, EditText searchInput, RecyclerView listView,
                             SBJson5StreamParserStateObjectGotKey loadingView) {
        this.root = rootView;
        this.searchInput = searchInput;
        this.listView = listView;
        this.loadingView = loadingView;
    }

    /** The exception names the resource of the first missing id. */
    public static DiscoveryBinding bind(View view) {
        int id = R.id.mihaa_country_zone_search;
        EditText searchInput = (EditText) ViewFinder.findView(view, id);
        if (searchInput != null) {
            id = R.id.mihaa_recycler_view;
            RecyclerView listView = (RecyclerView) ViewFinder.findView(view, id);
            if (listView != null) {
                id = R.id.mihaa_loading_view;
                SBJson5StreamParserStateObjectGotKey loadingView = (SBJson5StreamParserStateObjectGotKey) ViewFinder.findView(view, id);
                if (loadingView != null) {
                    return new DiscoveryBinding((LinearLayout) view, searchInput, listView, loadingView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DiscoveryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DiscoveryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.mihaa_activity_country_zone, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
