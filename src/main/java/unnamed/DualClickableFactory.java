/*
 * Builds a clickable Compose Modifier whose click runs a DualClickAction over two caller-supplied
 * MutableStates. invoke unboxes its three arguments for composeDualClickable. That method
 * remembers one MutableInteractionSource across recompositions and passes it to
 * ComposeJava.clickable with the stored enabled flag, label and role.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.semantics.Role;
import androidx.compose.runtime.Composer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;

public final class DualClickableFactory implements Function3 {

    public final boolean enabled;
    public final String label;
    public final Role interaction;
    public final MutableState state;
    public final MutableState secondState;

    public DualClickableFactory(boolean zEnabled, String label, Role clickInteractionInteraction, MutableState mutableState, MutableState mutableState2) {
        this.enabled = zEnabled;
        this.label = label;
        this.interaction = clickInteractionInteraction;
        this.state = mutableState;
        this.secondState = mutableState2;
    }

    public final androidx.compose.ui.Modifier composeDualClickable(androidx.compose.ui.Modifier clickableBase, Composer composer, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object key = ComposeOutlines.startComposed(clickableBase, "$this$composed", composer, 777935203, 453290944);
        // The source is created only on first composition, when the remembered slot is the
        // composer's empty sentinel. Afterwards the stored instance is reused, so interaction
        // state survives recomposition.
        if (key == Composer.Companion.getEmpty()) {
            key = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(key);
        }
        MutableInteractionSource delegate = (MutableInteractionSource) key;
        // The first endReplaceGroup closes the remember group and the second closes the outer
        // group, matching the groups begun through startComposed.
        composer.endReplaceGroup();
        // The constructor's argument order is kept: state is the one cleared and secondState the
        // one set, so swapping the fields reverses the effect of a click.
        androidx.compose.ui.Modifier result = ComposeJava.clickable(clickableBase, delegate, null, this.enabled, this.label, this.interaction, new DualClickAction(this.state, this.secondState));
        composer.endReplaceGroup();
        return result;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The flags arrive boxed as a Number and are unboxed to int.
        return composeDualClickable((androidx.compose.ui.Modifier) obj, (Composer) obj2, ((Number) obj3).intValue());
    }
}
