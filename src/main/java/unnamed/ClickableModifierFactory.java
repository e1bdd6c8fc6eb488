/*
 * Builds a clickable Compose Modifier whose click runs a ToggleClickAction bound to a
 * caller-supplied MutableState. invoke unboxes the modifier, composer and flags and calls
 * composeClickable. composeClickable remembers one MutableInteractionSource for the life of the
 * composition and passes it to ComposeJava.clickable, along with the stored enabled flag, label
 * and role.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.semantics.Role;
import androidx.compose.runtime.Composer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;

public final class ClickableModifierFactory implements Function3 {

    public final boolean enabled;
    public final String label;
    public final Role interaction;
    public final MutableState state;

    public ClickableModifierFactory(boolean zEnabled, String label, Role clickInteractionInteraction, MutableState mutableState) {
        this.enabled = zEnabled;
        this.label = label;
        this.interaction = clickInteractionInteraction;
        this.state = mutableState;
    }

    public final androidx.compose.ui.Modifier composeClickable(androidx.compose.ui.Modifier clickableBase, Composer composer, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object key = ComposeOutlines.startComposed(clickableBase, "$this$composed", composer, 777935203, 453290944);
        // A new interaction source is made only when the remembered slot is still the empty
        // sentinel, as on first composition; later recompositions reuse the stored one.
        if (key == Composer.Companion.getEmpty()) {
            key = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(key);
        }
        MutableInteractionSource delegate = (MutableInteractionSource) key;
        // This closes the group around the remembered source. The second endReplaceGroup below
        // closes the outer one, and both must stay paired with the groups begun in startComposed.
        composer.endReplaceGroup();
        // The action receives this factory's MutableState, so a click writes to state the caller
        // owns. The action object is rebuilt on each composition, but the state it targets is the
        // same instance.
        androidx.compose.ui.Modifier result = ComposeJava.clickable(clickableBase, delegate, null, this.enabled, this.label, this.interaction, new ToggleClickAction(this.state));
        composer.endReplaceGroup();
        return result;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The third argument is boxed and is unboxed through Number.
        return composeClickable((androidx.compose.ui.Modifier) obj, (Composer) obj2, ((Number) obj3).intValue());
    }
}
