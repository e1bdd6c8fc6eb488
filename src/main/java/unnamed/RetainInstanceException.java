package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class RetainInstanceException extends FragmentPolicyViolation {

    /**
     * The message carries the fragment's toString so the offending fragment can be identified.
     */
    public RetainInstanceException(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        super(fragment, "Attempting to get retain instance for fragment " + fragment);
    }
}
