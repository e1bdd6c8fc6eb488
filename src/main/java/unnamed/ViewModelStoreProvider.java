/*
 * Supplies the ViewModelStore of an owner held in a Lazy, as a no-argument Kotlin function. The
 * owner is resolved only when getStore or invoke first runs, so the store is read from the owner
 * at call time rather than captured at construction. A null owner makes getStore throw
 * NullPointerException.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

        public final Lazy ownerLazy;

        public ViewModelStoreProvider(Lazy lazy) {
            super(0);
            this.ownerLazy = lazy;
        }

        public final ViewModelStore getStore() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
        }

        @Override
        public Object invoke() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return getStore();
        }

    }
