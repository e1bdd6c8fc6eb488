package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Gets a screen's view model from its owner. The activity-scoped forms give a fragment the model of
 * its activity, so fragments of one activity share it.
 */
public final class ViewModelUtils {
    private ViewModelUtils() {
    }

    public static <T extends ViewModel> T getViewModel(ViewModelStoreOwner owner, Class<T> cls) {
        return new ViewModelProvider(owner).get(cls);
    }

    public static <T extends ViewModel> T getViewModel(ViewModelStoreOwner owner, Class<T> cls, boolean activityScope) {
        if (activityScope && owner instanceof Fragment) {
            return getViewModel(((Fragment) owner).requireActivity(), cls);
        }
        return getViewModel(owner, cls);
    }

    public static <T extends ViewModel> T getSharedViewModel(ViewModelStoreOwner owner, Class<T> cls) {
        return getViewModel(owner, cls, true);
    }

    public static <T extends ViewModel> T get(ViewModelStoreOwner owner, Class<T> cls) {
        return getViewModel(owner, cls);
    }

    public static <T extends ViewModel> T get(ViewModelStoreOwner owner, Class<T> cls, boolean activityScope) {
        return getViewModel(owner, cls, activityScope);
    }

    public static <T extends ViewModel> T obtain(ViewModelStoreOwner owner, Class<T> cls) {
        return getViewModel(owner, cls);
    }

    public static <T extends ViewModel> T obtain(ViewModelStoreOwner owner, Class<T> cls, boolean activityScope) {
        return getViewModel(owner, cls, activityScope);
    }
}
