/*
 * Delegating callable for a store-owner supplier; nothing is cached, so each invocation asks the
 * supplier again.
 */
package unnamed

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerSupplier(private val supplier: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {

    fun supplyOwner(): ViewModelStoreOwner {
        val value = supplier.invoke()
        return value
    }

    override fun invoke(): ViewModelStoreOwner = supplyOwner()
}
