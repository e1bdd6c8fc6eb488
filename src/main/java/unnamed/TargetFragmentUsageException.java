/*
 * Builds a message naming the fragment whose target fragment was requested, and passes the
 * fragment and that message to FragmentBindingBase.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class TargetFragmentUsageException extends FragmentBindingBase {
    public TargetFragmentUsageException(Fragment fragment) {
        super(fragment, "Attempting to get target fragment from fragment " + fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
