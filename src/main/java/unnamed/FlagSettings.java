/*
 * An immutable value holding an int flags word plus inherit, visible, enabled, clickable and
 * selected switches. The convenience constructors get the flags word from FlagUtils.createFlags,
 * using two booleans and a SecureFlagPolicy. They set inherit only when that policy is Inherit.
 * The constructors that take an int mask swap in a fixed default for each argument whose bit is
 * set. They then chain down to the six-field constructor, which stores the values.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.ui.window.SecureFlagPolicy;

public final class FlagSettings {
    public final int flags;
    public final boolean inherit;
    public final boolean visible;
    public final boolean enabled;
    public final boolean clickable;
    public final boolean selected;

    public FlagSettings(int flags, boolean inherit, boolean visible, boolean enabled, boolean clickable, boolean selected) {
        this.flags = flags;
        this.inherit = inherit;
        this.visible = visible;
        this.enabled = enabled;
        this.clickable = clickable;
        this.selected = selected;
    }

    public FlagSettings(boolean primaryFlag, boolean visible, boolean enabled, SecureFlagPolicy inheritMode, boolean clickable, boolean secondaryFlag, boolean selected) {
        // inherit is derived rather than passed in: it is true exactly when inheritMode is
        // SecureFlagPolicy.Inherit, and the same policy also feeds the flags computation.
        this(FlagUtils.createFlags(primaryFlag, inheritMode, secondaryFlag), inheritMode == SecureFlagPolicy.Inherit, visible, enabled, clickable, selected);
    }

    public FlagSettings(boolean primaryFlag, boolean visible, boolean enabled, SecureFlagPolicy inheritMode, boolean clickable, boolean secondaryFlag) {
        // selected defaults to false on this path.
        this(primaryFlag, visible, enabled, inheritMode, clickable, secondaryFlag, false);
    }

    public FlagSettings(boolean primaryFlag, boolean visible, boolean enabled, boolean secondaryFlag, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 force primaryFlag false and force visible, enabled and secondaryFlag
        // true. The four-argument constructor then fixes the policy to Inherit and clickable to
        // true. For example, mask 15 ignores every passed value.
        this((mask & 1) != 0 ? false : primaryFlag, (mask & 2) != 0 ? true : visible, (mask & 4) != 0 ? true : enabled, (mask & 8) != 0 ? true : secondaryFlag);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof FlagSettings) {
            FlagSettings flagSettings = (FlagSettings) other;
            return this.flags == flagSettings.flags && this.inherit == flagSettings.inherit && this.visible == flagSettings.visible && this.enabled == flagSettings.enabled && this.clickable == flagSettings.clickable && this.selected == flagSettings.selected;
        }
        return false;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final boolean getInherit() {
        return this.inherit;
    }

    @Override
    public int hashCode() {
        // Each boolean contributes 1231 or 1237, as Boolean.hashCode does, and each step
        // multiplies by 31. The int arithmetic may overflow and wrap, which is harmless for
        // hashing.
        return (((((((((this.flags * 31) + (this.inherit ? 1231 : 1237)) * 31) + (this.visible ? 1231 : 1237)) * 31) + (this.enabled ? 1231 : 1237)) * 31) + (this.clickable ? 1231 : 1237)) * 31) + (this.selected ? 1231 : 1237);
    }

    public final boolean isClickable() {
        return this.clickable;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public FlagSettings(boolean primaryFlag, boolean visible, boolean enabled, boolean secondaryFlag) {
        // The policy is fixed to Inherit, so inherit ends up true, and clickable is fixed to true.
        this(primaryFlag, visible, enabled, SecureFlagPolicy.Inherit, true, secondaryFlag);
    }

    public FlagSettings(boolean primaryFlag, boolean visible, boolean enabled, SecureFlagPolicy inheritMode, boolean clickable, boolean secondaryFlag, int mask, DefaultConstructorMarker marker) {
        // The mask bits 1, 2, 4, 8, 16 and 32 map in order to primaryFlag, visible, enabled,
        // inheritMode, clickable and secondaryFlag. selected is not covered and still ends up
        // false through the six-argument constructor.
        this((mask & 1) != 0 ? false : primaryFlag, (mask & 2) != 0 ? true : visible, (mask & 4) != 0 ? true : enabled, (mask & 8) != 0 ? SecureFlagPolicy.Inherit : inheritMode, (mask & 16) != 0 ? true : clickable, (mask & 32) == 0 ? secondaryFlag : true);
    }
}
