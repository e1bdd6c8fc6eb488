package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Base of the view-model screens: creates the screen's view model once in onCreate (viewModel)
 * and gives the list screens the hooks their load callbacks call up to.
 */
public abstract class BaseFragment3 extends BaseFragment2 {
    public BaseViewModel2 viewModel;

    public abstract BaseViewModel2 createViewModel();

    public BaseViewModel2 getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
    }

    /** The view with this id in the fragment's view; throws when there is none. */
    public <T extends View> T requireViewById(int id) {
        return ViewCompat.requireViewById(requireView(), id);
    }

    /** Hides what the screen shows while loading (see cancelLoading). */
    public void dismissDialog() {
        cancelLoading();
    }

    public void cancelLoading() {
    }

    public void onLoadComplete() {
    }

    public void onLoadError(String message) {
    }
}
