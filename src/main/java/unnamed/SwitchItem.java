/*
 * A Compose clickable node, subclass of h30, that also holds a checked flag. The flag is published
 * to semantics as the selected property. setChecked updates the flag and the click setup together,
 * and semantics are rebuilt only when the flag really changes.
 */
package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.node.SemanticsModifierNodeKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;

public final class SwitchItem extends h30 {
    public boolean checked;

    /**
     * The marker parameter is ignored; this constructor only forwards to the private one.
     */
    public SwitchItem(boolean checked, androidx.compose.foundation.interaction.MutableInteractionSource source, IndicationNodeFactory indication, boolean enabled, androidx.compose.ui.semantics.Role interaction, Function0 onCheckedChange, DefaultConstructorMarker marker) {
        this(checked, source, indication, enabled, interaction, onCheckedChange);
    }

    @Override
    public void J1(SemanticsPropertyReceiver view) {
        SemanticsPropertiesKt.setSelected(view, checked);
    }

    public final void setChecked(boolean isChecked, androidx.compose.foundation.interaction.MutableInteractionSource source, IndicationNodeFactory indication, boolean enabled, androidx.compose.ui.semantics.Role interaction, Function0<Unit> onCheckedChange) {
        // invalidateSemantics runs only when checked actually changes.
        if (checked != isChecked) {
            this.checked = isChecked;
            SemanticsModifierNodeKt.invalidateSemantics(this);
        }
        // The click configuration is passed to b2 on every call, even when checked is unchanged.
        b2(source, indication, enabled, null, interaction, onCheckedChange);
    }

    private SwitchItem(boolean checked, androidx.compose.foundation.interaction.MutableInteractionSource source, IndicationNodeFactory indication, boolean enabled, androidx.compose.ui.semantics.Role interaction, Function0<Unit> onCheckedChange) {
        // Null is passed in the fourth and the last superclass slots.
        super(source, indication, enabled, null, interaction, onCheckedChange, null);
        this.checked = checked;
    }
}
