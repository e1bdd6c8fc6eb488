/*
 * Supplies the CreationExtras used to build a ViewModel, as a no-argument Kotlin function.
 * getExtras first asks the optional initializer, and a non-null result from it wins. Otherwise it
 * resolves the owner from the shared lazy. It uses that owner's default extras when the owner
 * implements HasDefaultViewModelProviderFactory, and falls back to CreationExtras.Empty when it
 * does not. invoke simply delegates to getExtras.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;

public final class CreationExtrasProvider extends Lambda implements Function0 {

        /**
         * May be null, and may return null; in both cases only the owner is consulted.
         */
        public final Function0 initializer;
        public final Lazy ownerLazy;

        public CreationExtrasProvider(Function0 function0, Lazy lazy) {
            super(0);
            this.initializer = function0;
            this.ownerLazy = lazy;
        }

        public final CreationExtras getExtras() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Function0 function0 = initializer;
            CreationExtras extras;
            if (function0 != null) {
                extras = (CreationExtras) function0.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            // Reading the lazy resolves the owner on first use rather than at construction; later
            // calls get the cached owner.
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            } else {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return extras;
        }

        @Override
        public Object invoke() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return getExtras();
        }

    }
