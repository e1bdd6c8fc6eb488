package unnamed;

import androidx.fragment.app.Fragment;

public final class RetainInstanceException extends FragmentPolicyViolation {

    /**
     * The message carries the fragment's toString so the offending fragment can be identified.
     */
    public RetainInstanceException(Fragment fragment) {
        wz1.g(fragment, "fragment");
        super(fragment, "Attempting to get retain instance for fragment " + fragment);
    }
}
