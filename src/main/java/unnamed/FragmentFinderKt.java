package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentFinderKt {

    public static final <F extends Fragment> F findFragment2(final View view) {
        wz1.g(view, "<this>");
        final Fragment fragment = androidx.fragment.app.j.h0(view);
        wz1.f(fragment, "findFragment(this)");
        // The cast is unchecked, so a wrong F fails at the caller's assignment, not here.
        return (F) fragment;
    }
}
