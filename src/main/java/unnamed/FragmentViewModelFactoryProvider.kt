/*
 * Callable yielding the view-model factory, preferring the lazily resolved owner's default factory
 * and falling back to the fragment's own.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    fun provideFactory(): ViewModelProvider.Factory {
                // Owners that are not HasDefaultViewModelProviderFactory cast to null, which
                // routes to the fragment's factory.
                val value = ownerProducer.value as? HasDefaultViewModelProviderFactory
                return value?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        
    }

    override fun invoke(): ViewModelProvider.Factory = provideFactory()
}
