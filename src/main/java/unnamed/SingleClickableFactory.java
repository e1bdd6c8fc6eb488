/*
 * Builds a clickable Compose Modifier whose click runs a ClickAction that sets a caller-supplied
 * MutableState to false. invoke unboxes the modifier, composer and flags and calls
 * composeSingleClickable. That method remembers a MutableInteractionSource across recompositions
 * and attaches it to ComposeJava.clickable with the stored enabled flag, label and role.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.semantics.Role;
import androidx.compose.runtime.Composer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;

public final class SingleClickableFactory implements Function3 {

    public final boolean enabled;
    public final String label;
    public final Role interaction;
    public final MutableState state;

    public SingleClickableFactory(boolean zEnabled, String label, Role clickInteractionInteraction, MutableState mutableState) {
        this.enabled = zEnabled;
        this.label = label;
        this.interaction = clickInteractionInteraction;
        this.state = mutableState;
    }

    public final androidx.compose.ui.Modifier composeSingleClickable(androidx.compose.ui.Modifier clickableBase, Composer composer, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object key = ComposeOutlines.startComposed(clickableBase, "$this$composed", composer, 777935203, 453290944);
        // A new interaction source is made only while the remembered slot holds the empty
        // sentinel, which happens on first composition; later passes reuse it.
        if (key == Composer.Companion.getEmpty()) {
            key = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(key);
        }
        MutableInteractionSource delegate = (MutableInteractionSource) key;
        // This closes the remember group. The endReplaceGroup after the clickable call closes the
        // outer group, and both must match what startComposed began.
        composer.endReplaceGroup();
        // The ClickAction shares this factory's MutableState, so a click clears the caller's
        // state. Clicking again writes false again rather than toggling.
        androidx.compose.ui.Modifier result = ComposeJava.clickable(clickableBase, delegate, null, this.enabled, this.label, this.interaction, new ClickAction(this.state));
        composer.endReplaceGroup();
        return result;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The third argument is boxed and is unboxed via Number.
        return composeSingleClickable((androidx.compose.ui.Modifier) obj, (Composer) obj2, ((Number) obj3).intValue());
    }
}
