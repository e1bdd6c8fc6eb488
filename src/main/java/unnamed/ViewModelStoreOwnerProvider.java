/*
 * Turns a no-argument function into one that returns a ViewModelStoreOwner. Each invoke calls the
 * wrapped function again and casts its result, throwing ClassCastException when the result is not
 * an owner. It does no caching itself, so callers wrap it in a Lazy to reuse one owner.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {

        public final Function0 provider;

        public ViewModelStoreOwnerProvider(Function0 function0) {
            super(0);
            this.provider = function0;
        }

        public final ViewModelStoreOwner getOwner() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (ViewModelStoreOwner) provider.invoke();
        }

        @Override
        public Object invoke() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return getOwner();
        }

    }
