/*
 * Builds a clickable Compose Modifier from inside a composed-modifier block. invoke unboxes the
 * modifier, composer and changed flags and hands them to composeItemClickable. That method
 * remembers one MutableInteractionSource across recompositions and attaches this object's enabled
 * flag, label and role, together with a new MemberInfoClickAction as the click handler.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.semantics.Role;
import androidx.compose.runtime.Composer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.functions.Function3;

public final class ClickableItemFactory implements Function3 {

    public final boolean enabled;
    public final String label;
    public final Role interaction;

    public ClickableItemFactory(boolean zEnabled, String label, Role clickInteractionInteraction) {
        this.enabled = zEnabled;
        this.label = label;
        this.interaction = clickInteractionInteraction;
    }

    public final androidx.compose.ui.Modifier composeItemClickable(androidx.compose.ui.Modifier clickableBase, Composer composer, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object key = ComposeOutlines.startComposed(clickableBase, "$this$composed", composer, 777935203, 453290944);
        // startComposed returns the remembered slot. The interaction source is created and stored
        // only when the slot holds the composer's empty sentinel, as on first composition, so
        // press state carries over between recompositions.
        if (key == Composer.Companion.getEmpty()) {
            key = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(key);
        }
        MutableInteractionSource delegate = (MutableInteractionSource) key;
        composer.endReplaceGroup();
        // MemberInfoClickAction holds no state, so every click opens the same contact page.
        androidx.compose.ui.Modifier result = ComposeJava.clickable(clickableBase, delegate, null, this.enabled, this.label, this.interaction, new MemberInfoClickAction());
        // This closes the outer group. Together with the earlier endReplaceGroup it balances the
        // groups begun through startComposed; dropping either call leaves the composer's groups
        // unbalanced.
        composer.endReplaceGroup();
        return result;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The changed flags arrive boxed, so they are read as a Number and unboxed to int.
        return composeItemClickable((androidx.compose.ui.Modifier) obj, (Composer) obj2, ((Number) obj3).intValue());
    }
}
