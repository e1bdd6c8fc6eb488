/*
 * Callable that resolves CreationExtras on demand, touching the lazy owner only when the explicit
 * producer yields nothing.
 */
package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    fun extras(): CreationExtras {
        // Order: producer result, then the owner's default extras if it offers a default factory,
        // else CreationExtras.Empty.
        return extrasProducer?.invoke()
            ?: (ownerProducer.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

    override fun invoke(): CreationExtras = extras()
}
