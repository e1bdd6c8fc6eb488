package unnamed;

import android.content.res.Configuration;
import kotlin.jvm.internal.Intrinsics;

public final class OrientationState {
    public final boolean enabled;

    public OrientationState(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public OrientationState(boolean enabled, Configuration newConfig) {
        this(enabled);
        // Only the enabled flag is kept. newConfig goes through Intrinsics.checkNotNullParameter and is then dropped.
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
    }
}
