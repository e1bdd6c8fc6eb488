/*
 * Binds the UID view layout. bind looks up a background image, a shimmer layout, an svga view and
 * the UID text under a root, casts the root to RelativeLayout and wraps them all. inflate builds
 * the layout from R.layout.mihaa_layout_uid_view, adds it to the parent if asked, then binds it.
 * The constructor is private, so instances come only from bind or inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.filepath.frames.recoginition.forumforward.TVSSharePanelManagerDelegateLayout;
import androidx.viewbinding.ViewBinding;

public final class UidViewBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView uidBackground;

    public final TVSSharePanelManagerDelegateLayout shimmerLayout;

    public final VSVoiceBusinessUIDataSourceView svgaView;

    public final TextView uidText;

    private UidViewBinding(
            RelativeLayout rootView,
            ImageView uidBackground,
            TVSSharePanelManagerDelegateLayout shimmerLayout,
            VSVoiceBusinessUIDataSourceView svgaView,
            TextView uidText
    ) {
        this.rootView = rootView;
        this.uidBackground = uidBackground;
        this.shimmerLayout = shimmerLayout;
        this.svgaView = svgaView;
        this.uidText = uidText;
    }

    public static UidViewBinding bind(View root) {
        // Lookups run in order and stop at the first missing child. id keeps that child's id for
        // the error message, so a missing UID text names mihaa_tvUid.
        int id = R.id.mihaa_ivUidBg;
        ImageView uidBackground = (ImageView) ViewFinder.findChildViewById(root, id);
        if (uidBackground != null) {
            id = R.id.mihaa_shimmerFrameLayout;
            TVSSharePanelManagerDelegateLayout shimmerLayout =
                    (TVSSharePanelManagerDelegateLayout) ViewFinder.findChildViewById(root, id);
            if (shimmerLayout != null) {
                id = R.id.mihaa_svgaUid;
                VSVoiceBusinessUIDataSourceView svgaView =
                        (VSVoiceBusinessUIDataSourceView) ViewFinder.findChildViewById(root, id);
                if (svgaView != null) {
                    id = R.id.mihaa_tvUid;
                    TextView uidText = (TextView) ViewFinder.findChildViewById(root, id);
                    if (uidText != null) {
                        return new UidViewBinding((RelativeLayout) root, uidBackground, shimmerLayout, svgaView, uidText);
                    }
                }
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static UidViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated with attachToRoot false so that the inflated root, not the parent, is returned.
        // Attaching is done by hand below.
        View root = inflater.inflate(R.layout.mihaa_layout_uid_view, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        // Binding runs after the root has been added, so if a child is missing, the exception is
        // thrown with the root already in the parent.
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
