package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Reported when a {@link Fragment} attempts to set its retain instance flag.
 */
public final class FragmentRetainException extends androidx.fragment.app.strictmode.RetainInstanceUsageViolation {
    public FragmentRetainException(Fragment fragment) {
        // The message embeds the fragment's toString.
        super(fragment, "Attempting to set retain instance for fragment " + fragment);
    }
}
