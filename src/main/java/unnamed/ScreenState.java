/*
 * Holds one immutable enabled flag; the two-argument constructor ignores the Configuration and
 * stores only the flag.
 */
package unnamed;

import android.content.res.Configuration;

public final class ScreenState {
    public final boolean enabled;

    public final boolean getEnabled() {
        return this.enabled;
    }

    public ScreenState(boolean enabled, Configuration newConfig) {
        this(enabled);
    }

    public ScreenState(boolean enabled) {
        super();
        this.enabled = enabled;
    }
}
