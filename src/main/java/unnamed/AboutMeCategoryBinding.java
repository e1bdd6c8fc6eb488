/*
 * Binds the views of the about-me category layout into typed fields. Both inflate paths inflate
 * the layout without attaching it, add it to the parent only on request, then hand the root to
 * bind, which looks up the arrow image, the "all" text and the title text beneath it. A missing
 * view stops the lookup and throws a NullPointerException naming that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import androidx.viewbinding.ViewBinding;

public final class AboutMeCategoryBinding implements ViewBinding {

    public final DownloadModelTransferLayout root;
    public final ImageView arrowView;

    public final TextView allText;
    public final TextView titleText;

    private AboutMeCategoryBinding(DownloadModelTransferLayout rootView,
            ImageView arrowView, DownloadModelTransferLayout rootLayout, TextView allText, TextView titleText) {
        this.root = rootView;
        this.arrowView = arrowView;
        this.allText = allText;
        this.titleText = titleText;
    }

    public static AboutMeCategoryBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static AboutMeCategoryBinding inflateWithParent(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand keeps a single return path
        // through bind; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.mihaa_fragment_user_aboutme_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutMeCategoryBinding bind(View rootView) {
        // Holds the id of the current lookup, so the exception after the chain names the first
        // view that was missing.
        int id;

        id = R.id.mihaa_iv_arrow;
        ImageView arrowView = ViewFinder.findChildViewById(rootView, id);
        if (arrowView != null) {
            // The root is cast only after the arrow is found; a root of another type throws
            // ClassCastException.
            DownloadModelTransferLayout rootLayout = (DownloadModelTransferLayout) rootView;

            id = R.id.mihaa_tv_all;
            TextView allText = ViewFinder.findChildViewById(rootView, id);
            if (allText != null) {

                id = R.id.mihaa_tv_title;
                TextView titleText = ViewFinder.findChildViewById(rootView, id);
                if (titleText != null) {
                    return new AboutMeCategoryBinding(
                            rootLayout,
                            arrowView,
                            rootLayout,
                            allText,
                            titleText
                    );
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public DownloadModelTransferLayout getRoot() {
        return root;
    }
}
