package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.semantics.Role;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Composed click modifier for the close icon. The interaction source is remembered once per
 * modifier. A new ClickCallback is made on every composition, so the latest onClick is used. The
 * enabled, label and role values are passed on as given.
 */
public final class CloseClickableModifier implements Function3 {
    public final boolean enabled;
    public final String label;
    public final Role role;
    public final Function0 onClick;

    public CloseClickableModifier(boolean enabled, String label, Role role, Function0 onClick) {
        this.enabled = enabled;
        this.label = label;
        this.role = role;
        this.onClick = onClick;
    }

    public final androidx.compose.ui.Modifier applyClickable(androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(modifier, "$this$composed");
        composer.startReplaceGroup(777935203);
        composer.startReplaceGroup(453290944);
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(rememberedValue);
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedValue;
        composer.endReplaceGroup();
        ClickCallback clickCallback = new ClickCallback(this.onClick);
        androidx.compose.ui.Modifier clickable = ComposeJava.clickable(modifier, interactionSource, null, this.enabled,
                this.label, this.role, clickCallback);
        composer.endReplaceGroup();
        return clickable;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return applyClickable((androidx.compose.ui.Modifier) obj, (Composer) obj2, ((Number) obj3).intValue());
    }
}
