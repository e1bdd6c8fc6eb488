/*
 * A LifecycleOwner and NodeHolder that also exposes its ViewModelStore.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

public interface ViewStateHost extends LifecycleOwner, NodeHolder {

    ViewModelStore getViewModelStore();
}
