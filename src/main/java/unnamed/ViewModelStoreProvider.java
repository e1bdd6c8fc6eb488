package unnamed;

import subarea.liveable.common.Anchor;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

        public final Lazy ownerLazy;

        public ViewModelStoreProvider(Lazy lazy) {
            super(0);
            this.ownerLazy = lazy;
        }

        public final ViewModelStore getStore() {
            Anchor.state = Anchor.state;
            // The owner comes from the shared lazy, so the store belongs to the same owner that
            // the extras and the factory use.
            return FragmentViewModelLazy.getOwner(ownerLazy).getViewModelStore();
        }

        @Override
        public Object invoke() {
            Anchor.state = Anchor.state;
            return getStore();
        }

    }
