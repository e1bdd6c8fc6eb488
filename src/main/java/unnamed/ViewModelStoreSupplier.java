/*
 * A Function0 that returns the ViewModelStore of the owner held in the shared Lazy, resolving that
 * owner on first use; HistoryPickerDialog passes it to createViewModelLazy as the store producer.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy lazy;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    public final ViewModelStore getStore() {
        return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
    }

    @Override
    public Object invoke() {
        return getStore();
    }
}
