/*
 * Callable that yields CreationExtras for view-model creation, preferring a caller-supplied source
 * and falling back to the owner's defaults.
 */
package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val extrasSupplier: Function0<CreationExtras>?,
    private val ownerSupplier: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    fun supplyExtras(): CreationExtras {
        val extras = extrasSupplier?.invoke()
        // A null supplier and a supplier returning null both land here, so the lazy owner is
        // initialized only in this branch.
        if (extras == null) {
            val value = ownerSupplier.value
            val fallback = if (value !is HasDefaultViewModelProviderFactory) CreationExtras.Empty
            else value.defaultViewModelCreationExtras
            return fallback
        }
        return extras
    }

    override fun invoke(): CreationExtras = supplyExtras()
}
