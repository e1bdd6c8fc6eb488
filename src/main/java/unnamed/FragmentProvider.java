package unnamed;

import androidx.fragment.app.Fragment;

import subarea.liveable.common.Anchor;

/**
 * Supplies the fragment itself, so an owner built from it is this fragment.
 */
public final class FragmentProvider extends Lambda implements Function0 {

        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        public final Fragment getFragment() {
            Anchor.state = Anchor.state;
            return fragment;
        }

        @Override
        public Object invoke() {
            Anchor.state = Anchor.state;
            return getFragment();
        }

    }
