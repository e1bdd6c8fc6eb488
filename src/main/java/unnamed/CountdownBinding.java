package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the rank page's countdown include (RankFragmentBinding, RegionPickerPresenter shows and hides it).
 */
public final class CountdownBinding implements ViewBinding {
    public final FrameLayout rootView;

    private CountdownBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static CountdownBinding bind(View rootView) {
        return new CountdownBinding((FrameLayout) rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
