package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.nown.ciefq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the rank dialog (RankTopDialogFragment, layout mihaa_dialog_rank_top): b the close button, c the
 * top background, d the region link; the rank tabs go into mihaa_container.
 */
public final class RankTopBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View b;

    public final ImageView c;

    public final View d;

    private RankTopBinding(ConstraintLayout rootView, View b, ImageView c, View d) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public static RankTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mihaa_dialog_rank_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RankTopBinding bind(View rootView) {
        int id = R.id.mihaa_ivClose;
        View b = ViewBindings.findChildViewById(rootView, id);
        if (b != null) {
            id = R.id.mihaa_ivTopBg;
            ImageView c = ViewBindings.findChildViewById(rootView, id);
            if (c != null) {
                id = R.id.mihaa_tvArea;
                View d = ViewBindings.findChildViewById(rootView, id);
                if (d != null) {
                    return new RankTopBinding((ConstraintLayout) rootView, b, c, d);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
