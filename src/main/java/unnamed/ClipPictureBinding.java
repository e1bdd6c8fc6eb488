/*
 * Turns the clip-picture layout into a binding object whose public final fields hold its typed
 * child views. Both inflate overloads inflate the layout and hand the new root to bind. bind looks
 * up each required child by ID, casts it, and throws before constructing if any child is absent,
 * so a returned binding never holds a null view. getRoot satisfies ViewBinding by returning the
 * same root LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.axis.hodor.dataline.LiveVideoServiceProtocolView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the clip picture screen layout.
 */
public final class ClipPictureBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout mihaaBtnBack;
    public final FrameLayout mihaaBtnConfirm;
    public final LiveVideoServiceProtocolView mihaaProcessImg;
    public final TextView mihaaTvConfirm;
    public final TextView mihaaTvTitle;

    /**
     * Private so instances come only from bind, after every required view has been found.
     */
    private ClipPictureBinding(LinearLayout root,
                               FrameLayout mihaaBtnBack,
                               FrameLayout mihaaBtnConfirm,
                               LiveVideoServiceProtocolView mihaaProcessImg,
                               RelativeLayout mihaaRlTopBar,
                               TextView mihaaTvConfirm,
                               TextView mihaaTvTitle) {
        this.root = root;
        this.mihaaBtnBack = mihaaBtnBack;
        this.mihaaBtnConfirm = mihaaBtnConfirm;
        this.mihaaProcessImg = mihaaProcessImg;
        this.mihaaTvConfirm = mihaaTvConfirm;
        this.mihaaTvTitle = mihaaTvTitle;
    }

    /**
     * Inflates with no parent and no attaching, leaving the caller to place the returned root.
     */
    public static ClipPictureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ClipPictureBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent) {
        // Always inflates with attach set to false so the call returns the inflated root rather
        // than the parent, which is what bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.mihaa_activity_clip_picture, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ClipPictureBinding bind(View rootView) {
        // Each lookup is checked before the next one, so the first missing ID stops binding; a
        // view of the wrong class fails the cast with ClassCastException.
        FrameLayout mihaaBtnBack = (FrameLayout) ViewFinder.find(rootView, R.id.mihaa_btn_back);
        if (mihaaBtnBack == null) {
            // The message turns the numeric ID into its resource name through the root's
            // Resources.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.mihaa_btn_back));
        }

        FrameLayout mihaaBtnConfirm = (FrameLayout) ViewFinder.find(rootView, R.id.mihaa_btn_confirm);
        if (mihaaBtnConfirm == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.mihaa_btn_confirm));
        }

        LiveVideoServiceProtocolView mihaaProcessImg =
                (LiveVideoServiceProtocolView) ViewFinder.find(rootView, R.id.mihaa_process_img);
        if (mihaaProcessImg == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.mihaa_process_img));
        }

        RelativeLayout mihaaRlTopBar = (RelativeLayout) ViewFinder.find(rootView, R.id.mihaa_rl_top_bar);
        if (mihaaRlTopBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.mihaa_rl_top_bar));
        }

        TextView mihaaTvConfirm = (TextView) ViewFinder.find(rootView, R.id.mihaa_tv_confirm);
        if (mihaaTvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.mihaa_tv_confirm));
        }

        TextView mihaaTvTitle = (TextView) ViewFinder.find(rootView, R.id.mihaa_tvTitle);
        if (mihaaTvTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.mihaa_tvTitle));
        }

        // The root itself must be a LinearLayout, or this cast throws.
        return new ClipPictureBinding((LinearLayout) rootView,
                mihaaBtnBack,
                mihaaBtnConfirm,
                mihaaProcessImg,
                mihaaRlTopBar,
                mihaaTvConfirm,
                mihaaTvTitle);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
