/*
 * Base for fragment strict-mode violations. It passes the fragment and a class name to Violation,
 * then requires the fragment to be non-null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

public abstract class FragmentBindingBase extends Violation {
    public FragmentBindingBase(Fragment fragment, String baseClassFqcn) {
        super(fragment, baseClassFqcn);

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
