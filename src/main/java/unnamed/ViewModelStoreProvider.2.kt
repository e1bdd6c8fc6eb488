package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    /**
     * The first call resolves the lazy owner, and later calls reuse it.
     */
    fun store(): ViewModelStore = ownerProducer.value.viewModelStore

    override fun invoke(): ViewModelStore = store()
}
