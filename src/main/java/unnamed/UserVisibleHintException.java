/*
 * Fragment strict-mode violation for an attempt to set a fragment's user visible hint, with the
 * value and the fragment in its message.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.strictmode.Violation;

public final class UserVisibleHintException extends Violation {
    public UserVisibleHintException(Fragment fragment, boolean z) {
        super(fragment, "Attempting to set user visible hint to " + z + " for fragment " + fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
