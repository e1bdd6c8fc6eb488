/*
 * Mutable pair of boolean flags, both false until set; the fields are public, so they can change
 * without the setters.
 */
package unnamed;

public final class FlagHolder2 {
    public boolean enabled;
    public boolean visible;

    public final boolean getEnabled() { return this.enabled; }

    public final boolean getVisible() { return this.visible; }

    public final void setEnabled(boolean value) { this.enabled = value; }

    public final void setVisible(boolean value) { this.visible = value; }
}
