/*
 * Holds typed references to the child views of a medal layout whose root is a ConstraintLayout.
 * bind looks up each required child by id in a fixed order. If any child is missing, bind throws a
 * NullPointerException naming the first missing id; otherwise it builds the binding. getRoot
 * returns the view that was passed to bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;
import androidx.viewbinding.ViewBinding;

public final class MedalBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final RecyclerView adornsList;

    public final RecyclerView labelsList;

    public final TextView moreText;

    public final TextView tipText;

    /**
     * Private, so instances come only from bind, which has already checked that every child
     * argument is non-null.
     */
    private MedalBinding(
            ConstraintLayout rootView,
            ImageView mihaaIvMedalTexture,
            RecyclerView mihaaRvAdorns,
            RecyclerView mihaaRvLabels,
            TextView mihaaTvMore,
            TextView mihaaTvTip
    ) {
        this.rootLayout = rootView;
        this.adornsList = mihaaRvAdorns;
        this.labelsList = mihaaRvLabels;
        this.moreText = mihaaTvMore;
        this.tipText = mihaaTvTip;
    }

    public static MedalBinding bind(View view) {
        // id always holds the id of the lookup in progress, so the exception below names the first
        // view that was not found.
        int id;
        id = R.id.mihaa_iv_medal_texture;
        ImageView mihaaIvMedalTexture = ViewFinder.findChildViewById(view, R.id.mihaa_iv_medal_texture);
        if (mihaaIvMedalTexture != null) {
            id = R.id.mihaa_rv_adorns;
            RecyclerView mihaaRvAdorns = ViewFinder.findChildViewById(view, R.id.mihaa_rv_adorns);
            if (mihaaRvAdorns != null) {
                id = R.id.mihaa_rv_labels;
                RecyclerView mihaaRvLabels = ViewFinder.findChildViewById(view, R.id.mihaa_rv_labels);
                if (mihaaRvLabels != null) {
                    id = R.id.mihaa_tv_more;
                    TextView mihaaTvMore = ViewFinder.findChildViewById(view, R.id.mihaa_tv_more);
                    if (mihaaTvMore != null) {
                        id = R.id.mihaa_tv_tip;
                        TextView mihaaTvTip = ViewFinder.findChildViewById(view, R.id.mihaa_tv_tip);
                        if (mihaaTvTip != null) {
                            // The cast requires the view passed in to be the layout's root
                            // ConstraintLayout; any other root type throws ClassCastException.
                            return new MedalBinding((ConstraintLayout) view, mihaaIvMedalTexture, mihaaRvAdorns,
                                    mihaaRvLabels, mihaaTvMore, mihaaTvTip);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the tip text is absent, id
        // holds R.id.mihaa_tv_tip and its full resource name is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
