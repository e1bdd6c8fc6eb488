/*
 * Wraps one Fragment as a no-argument Kotlin function that returns that same fragment on every
 * call. Code expecting a Function0 can then reach the fragment lazily; invoke and getFragment
 * return the same reference.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentProvider extends Lambda implements Function0 {

        public final Fragment fragment;

        /**
         * super(0) records an arity of zero for the Kotlin Lambda base.
         */
        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        public final Fragment getFragment() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return fragment;
        }

        @Override
        public Object invoke() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return getFragment();
        }

    }
