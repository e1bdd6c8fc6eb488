/*
 * Callable that supplies the ViewModelStore of the lazily resolved owner, initializing that owner
 * on first invocation and reading its store on every call.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val ownerSupplier: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    fun supplyStore(): ViewModelStore {
        val value = ownerSupplier.value.viewModelStore
        return value
    }

    override fun invoke(): ViewModelStore = supplyStore()
}
