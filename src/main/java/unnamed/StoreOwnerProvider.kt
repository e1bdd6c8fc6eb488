/*
 * Adapts a store-owner producer to a callable, invoking the wrapped producer afresh on every call
 * without caching.
 */
package unnamed

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(private val provider: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {

    fun owner(): ViewModelStoreOwner {
        return provider.invoke()
    }

    override fun invoke(): ViewModelStoreOwner = owner()
}
