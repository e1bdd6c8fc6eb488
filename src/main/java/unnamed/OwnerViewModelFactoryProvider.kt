/*
 * Returns a ViewModelProvider.Factory on each invocation, using the lazy owner's default factory
 * when it has one, else the fragment's.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    fun factory(): ViewModelProvider.Factory {
                // Calling this forces the lazy owner, which must be ready by then.
                val value = ownerProducer.value as? HasDefaultViewModelProviderFactory
                return value?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        
    }

    override fun invoke(): ViewModelProvider.Factory = factory()
}
