/*
 * Binds the mihaa_fragment_user_aboutme_empty layout: inflate and inflateInto build the view tree,
 * and bind finds its description TextView and wraps it with the root in one holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.MimeTypeSpecLayout;
import androidx.viewbinding.ViewBinding;

public final class AboutMeEmptyBinding implements ViewBinding {
    public final MimeTypeSpecLayout root;
    public final TextView descView;

    private AboutMeEmptyBinding(MimeTypeSpecLayout root, TextView textView) {
        this.root = root;
        this.descView = textView;
    }

    @Override
    public MimeTypeSpecLayout getRoot() {
        return this.root;
    }

    public static AboutMeEmptyBinding inflate(LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }

    public static AboutMeEmptyBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root itself and not
        // the parent; attaching is then done by hand below.
        View inflate = layoutInflater.inflate(R.layout.mihaa_fragment_user_aboutme_empty,
                viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AboutMeEmptyBinding bind(View view) {
        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.mihaa_tvEmptyDesc);
        if (textView != null) {
            // Casts the root, so a root that is not a MimeTypeSpecLayout throws
            // ClassCastException.
            return new AboutMeEmptyBinding((MimeTypeSpecLayout) view, textView);
        }
        // Reached when the lookup returns null; the message carries the full resource name of the
        // missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(R.id.mihaa_tvEmptyDesc)));
    }
}
