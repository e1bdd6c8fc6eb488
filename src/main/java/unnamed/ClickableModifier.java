/*
 * Builds a clickable Modifier for one medal item inside a composed modifier. It remembers a
 * MutableInteractionSource across recompositions and attaches an ItemClickHandler for the item,
 * using the enabled flag, label and role given at construction.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.semantics.Role;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ClickableModifier implements Function3 {
    public final Role interaction;
    public final String label;
    public final MedalInfoData item;
    public final boolean enabled;

    public ClickableModifier(boolean z, String str, Role clickInteraction, MedalInfoData medalInfoData) {
        this.enabled = z;
        this.label = str;
        this.interaction = clickInteraction;
        this.item = medalInfoData;
    }

    public final androidx.compose.ui.Modifier composeClickable(androidx.compose.ui.Modifier dVar, Composer composer, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns the composer's remembered slot. The empty sentinel means first composition, so a
        // new interaction source is created and stored only then.
        Object remembered = ComposeOutlines.startComposed(dVar, "$this$composed", composer, 777935203, 453290944);
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = FactoryKt.create();
            composer.updateRememberedValue(remembered);
        }
        MutableInteractionSource callback = (MutableInteractionSource) remembered;
        composer.endReplaceGroup();
        ItemClickHandler clickHandler = new ItemClickHandler(item);
        // Passes the remembered source, null in the third position, then the enabled flag, label
        // and role from the fields along with the click handler.
        dVar = ComposeJava.clickable(dVar, callback, null, enabled, label, interaction, clickHandler);
        composer.endReplaceGroup();
        return dVar;
    }

    @Override
    public Object invoke(Object dVar, Object composer, Object num) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The third argument is unboxed through Number.intValue, so a null there throws before
        // composeClickable runs.
        return composeClickable((androidx.compose.ui.Modifier) dVar, (Composer) composer, ((Number) num).intValue());
    }
}
