package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the included medal preview: its root, title text and the list of worn medals.
 */
public final class MedalPreviewBinding implements ViewBinding {
    public final View root;
    public final TextView titleText;
    public final RecyclerView recyclerView;

    private MedalPreviewBinding(View root, TextView titleText, RecyclerView recyclerView) {
        this.root = root;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    public static MedalPreviewBinding bind(View view) {
        int id = R.id.mihaa_tv_title;
        TextView titleText = ViewFinder.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.mihaa_rv_list;
            RecyclerView recyclerView = ViewFinder.findChildViewById(view, id);
            if (recyclerView != null) {
                return new MedalPreviewBinding(view, titleText, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
