/*
 * Returns the Fragment that a View belongs to, cast to whatever Fragment subtype the caller
 * expects.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentFinderKt {

    public static final <F extends Fragment> F findFragment2(final View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        final Fragment fragment = androidx.fragment.app.FragmentManager.findFragment(view);
        Intrinsics.checkNotNullExpressionValue(fragment, "findFragment(this)");
        // The cast is unchecked, so a wrong F fails where the caller uses the result.
        return (F) fragment;
    }
}
