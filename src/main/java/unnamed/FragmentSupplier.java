/*
 * Wraps a Fragment as a zero-argument Kotlin function that returns the same fragment on each call,
 * for places that expect a Function0.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import subarea.liveable.common.FlagHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment getFragment() {
        FlagHolder.flag = FlagHolder.flag;
        return this.fragment;
    }

    @Override
    public Object invoke() {
        FlagHolder.flag = FlagHolder.flag;
        return getFragment();
    }
}
