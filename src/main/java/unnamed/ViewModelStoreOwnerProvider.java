package unnamed;

import subarea.liveable.common.Anchor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {

        public final Function0 provider;

        public ViewModelStoreOwnerProvider(Function0 function0) {
            super(0);
            this.provider = function0;
        }

        public final ViewModelStoreOwner getOwner() {
            Anchor.state = Anchor.state;
            // The cast throws ClassCastException if the provider returns something that is not a
            // ViewModelStoreOwner.
            return (ViewModelStoreOwner) provider.invoke();
        }

        @Override
        public Object invoke() {
            Anchor.state = Anchor.state;
            return getOwner();
        }

    }
