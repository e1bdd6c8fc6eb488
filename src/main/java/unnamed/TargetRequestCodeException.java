package unnamed;

import androidx.fragment.app.Fragment;

public final class TargetRequestCodeException extends FragmentBindingBase {
    public TargetRequestCodeException(Fragment fragment) {
        wz1.g(fragment, "fragment");
        // The fragment's toString is embedded to identify which fragment failed.
        super(fragment, "Attempting to get target request code from fragment " + fragment);
    }
}
