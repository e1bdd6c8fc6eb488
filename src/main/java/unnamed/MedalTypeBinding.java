/*
 * View binding for the medal-type layout. inflate parses the layout without attaching it and adds
 * it to the given parent when asked; bind then finds the required RecyclerView and pairs it with
 * the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;
import androidx.viewbinding.ViewBinding;

public final class MedalTypeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView rvMedal;

    private MedalTypeBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.rvMedal = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MedalTypeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MedalTypeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.mihaa_activity_medal_type, viewGroup, false);
        // A z of true needs a non-null parent; the one-argument inflate passes null together with
        // false.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MedalTypeBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.mihaa_rv_medal);
        if (recyclerView == null) {
            // A missing list fails here, with the resource name of its ID, rather than later.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.mihaa_rv_medal)));
        }
        // The layout's root view must be a ConstraintLayout for this cast to succeed.
        return new MedalTypeBinding((ConstraintLayout) view, recyclerView);
    }
}
