package unnamed;

import org.nown.ciefq.R;

import android.widget.TextView;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the rank page's countdown include (RankFragmentBinding, RegionPickerPresenter shows and hides it).
 */
public final class CountdownBinding implements ViewBinding {
    public final FrameLayout rootView;
    /** The region's countdown text (label, region name, time left). */
    public final TextView areaTip;

    private CountdownBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.areaTip = rootView.findViewById(R.id.mihaa_tv_area_tip);
    }

    public static CountdownBinding bind(View rootView) {
        return new CountdownBinding((FrameLayout) rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
