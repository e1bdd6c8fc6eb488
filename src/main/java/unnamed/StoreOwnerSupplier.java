/*
 * A Function0 that invokes the wrapped getter and casts its result to ViewModelStoreOwner;
 * HistoryPickerDialog uses it as the initializer of its owner Lazy.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwnerSupplier extends Lambda implements Function0 {
    public final Function0 ownerGetter;

    public StoreOwnerSupplier(Function0 function0) {
        super(0);
        this.ownerGetter = function0;
    }

    public final ViewModelStoreOwner getStoreOwner() {
        return (ViewModelStoreOwner) this.ownerGetter.invoke();
    }

    @Override
    public Object invoke() {
        return getStoreOwner();
    }
}
