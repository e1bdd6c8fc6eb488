/*
 * Supplies the ViewModelProvider.Factory for a lazily created ViewModel, as a no-argument Kotlin
 * function. getFactory resolves the owner from the shared lazy. It uses the owner's default
 * factory when the owner implements HasDefaultViewModelProviderFactory and that factory is
 * non-null. In every other case it falls back to the fragment's own default factory. invoke
 * delegates to getFactory.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

        /**
         * Fallback source of the factory, used when the owner offers none.
         */
        public final Fragment fragment;
        public final Lazy ownerLazy;

        public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = lazy;
        }

        public final ViewModelProvider.Factory getFactory() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Reading the lazy resolves the owner on first use; later calls get the cached owner.
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory;
            if (factoryOwner != null) {
                defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory;
                }
            }
            defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
            return defaultViewModelProviderFactory;
        }

        @Override
        public Object invoke() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return getFactory();
        }

    }
