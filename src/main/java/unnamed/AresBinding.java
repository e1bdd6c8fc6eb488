package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the rank page's region chip (RankFragmentBinding's include, RegionPickerPresenter): the region
 * name.
 */
public final class AresBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView textView;

    private AresBinding(FrameLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static AresBinding bind(View rootView) {
        int id = R.id.mihaa_tv_ares;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            return new AresBinding((FrameLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
