/*
 * Strict-mode retain-instance violation whose message names the given fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class RetainInstanceException extends androidx.fragment.app.strictmode.RetainInstanceUsageViolation {

    public RetainInstanceException(Fragment fragment) {
        super(fragment, "Attempting to get retain instance for fragment " + fragment);
        // Java requires the super call first, so the message is built before this null check runs.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
