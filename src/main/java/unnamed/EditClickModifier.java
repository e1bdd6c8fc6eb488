/*
 * Builds the click modifier for the edit icon inside Modifier.composed. It remembers one
 * MutableInteractionSource across recompositions. It wires a new EditClickAction for the captured
 * medal info and view model as the click handler. The enabled flag, label and role go to
 * ComposeJava.clickable unchanged; MedalEditorScreen passes true, null and null. invoke unpacks
 * the modifier, composer and changed flags that composed supplies.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.semantics.Role;
import androidx.compose.runtime.Composer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.functions.Function3;

public final class EditClickModifier implements Function3 {
    /**
     * Captured once at construction and reused on every recomposition of the modifier.
     */
    public final boolean $enabled;
    public final String $onClickLabel;
    public final Role $role;
    public final MihaaMedalInfo $medalInfo;
    public final ExportDestinationViewModel $viewModel;

    public EditClickModifier(boolean z, String str, Role clickInteraction, MihaaMedalInfo mihaaMedalInfo, ExportDestinationViewModel exportDestinationViewModel) {
        this.$enabled = z;
        this.$onClickLabel = str;
        this.$role = clickInteraction;
        this.$medalInfo = mihaaMedalInfo;
        this.$viewModel = exportDestinationViewModel;
    }

    public final androidx.compose.ui.Modifier composeModifier(androidx.compose.ui.Modifier dVar, Composer composer, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Two endReplaceGroup calls follow, one after the remember block and one before returning;
        // keep that balance with the groups opened here when editing this method.
        Object objCreate = ComposeOutlines.startComposed(dVar, "$this$composed", composer, 777935203, 453290944);
        // Remembered interaction source, created once
        if (objCreate == Composer.Companion.getEmpty()) {
            // Runs only when the slot is empty, which is the first composition; later passes reuse
            // the remembered source, so the press state survives recomposition.
            objCreate = FactoryKt.create();
            composer.updateRememberedValue(objCreate);
        }
        MutableInteractionSource suspendableCallback = (MutableInteractionSource) objCreate;
        composer.endReplaceGroup();
        // A fresh action is built on each pass, always capturing the current medal info and view
        // model.
        EditClickAction editClickAction = new EditClickAction(this.$medalInfo, this.$viewModel);
        boolean z = this.$enabled;
        String str = this.$onClickLabel;
        androidx.compose.ui.Modifier clickable = ComposeJava.clickable(dVar, suspendableCallback, null, z, str, this.$role, editClickAction);
        composer.endReplaceGroup();
        return clickable;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The third argument is the changed-flags int, unboxed from any Number; a null there
        // throws.
        return composeModifier((androidx.compose.ui.Modifier) obj, (Composer) obj2, ((Number) obj3).intValue());
    }
}
