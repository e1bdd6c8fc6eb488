/*
 * Binds the web game layout to typed fields for its close, mini and share controls and its web
 * view. inflate builds the view without attaching it, adds it to parent when asked and passes it
 * to bind. bind looks up the four children in order and throws at the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import androidx.viewbinding.ViewBinding;

public final class WebGameViewBinding implements ViewBinding {

    public final View closeButton;

    public final View miniButton;

    public final ConstraintLayout root;

    public final View shareButton;

    public final CelloObserverRegisteringView webView;

    private WebGameViewBinding(ConstraintLayout rootView, View closeButton, View miniButton, View shareButton, CelloObserverRegisteringView webView) {
        this.root = rootView;
        this.closeButton = closeButton;
        this.miniButton = miniButton;
        this.shareButton = shareButton;
        this.webView = webView;
    }

    public static WebGameViewBinding bind(View view) {
        // id is reassigned before each lookup, so the exception gives the resource name of the
        // first missing view; e.g. a missing share view reports mihaa_share_iv.
        int id = R.id.mihaa_close_iv;
        View closeView = ViewFinder.findView(view, id);
        if (closeView != null) {
            id = R.id.mihaa_mini_iv;
            View miniView = ViewFinder.findView(view, id);
            if (miniView != null) {
                id = R.id.mihaa_share_iv;
                View shareView = ViewFinder.findView(view, id);
                if (shareView != null) {
                    id = R.id.mihaa_sq_webview;
                    // Only the web view is cast to a specific type; the three controls stay plain
                    // View.
                    CelloObserverRegisteringView celloObserverRegisteringView = (CelloObserverRegisteringView) ViewFinder.findView(view, id);
                    if (celloObserverRegisteringView != null) {
                        // The view passed in is cast to ConstraintLayout, so bind needs the
                        // layout's root view, not one of its children.
                        return new WebGameViewBinding((ConstraintLayout) view, closeView, miniView, shareView, celloObserverRegisteringView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static WebGameViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebGameViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since addView would otherwise be
        // called on null.
        View view = inflater.inflate(R.layout.mihaa_web_game_ldo_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
