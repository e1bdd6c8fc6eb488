/*
 * Binds the medal-empty layout to typed fields. bind requires both the image view and the "go
 * medal" text view to exist, and casts the root to ConstraintLayout. If either view is missing, it
 * throws a NullPointerException that names the missing resource. Only the text view and the root
 * are kept as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.nown.ciefq.R;
import androidx.viewbinding.ViewBinding;

public final class MedalEmptyBinding implements ViewBinding {
    public final TextView goMedalText;
    public final ConstraintLayout rootView;

    /**
     * The image view is checked for presence in bind but is not stored.
     */
    private MedalEmptyBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.goMedalText = textView;
    }

    public static MedalEmptyBinding bind(View view) {
        // i always holds the id currently being looked up, so the exception names the first view
        // that was not found.
        int i = R.id.mihaa_imageView3;
        ImageView imageView = (ImageView) ViewFinder.findChild(view, R.id.mihaa_imageView3);
        if (imageView != null) {
            i = R.id.mihaa_tv_go_medal;
            TextView textView = (TextView) ViewFinder.findChild(view, R.id.mihaa_tv_go_medal);
            if (textView != null) {
                return new MedalEmptyBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MedalEmptyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MedalEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated without attaching, and added by hand when z is true. A null
        // viewGroup with z true would therefore fail at addView.
        View viewInflate = layoutInflater.inflate(R.layout.mihaa_activity_medal_type_empty, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
