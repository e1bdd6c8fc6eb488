/*
 * Builds a clickable modifier inside Modifier.composed. On the first composition it creates a
 * MutableInteractionSource and stores it in the composer. On every run it wraps onClick in a
 * WrappedClickAction and hands the source, enabled flag, label and role to the clickable helper.
 * Because the source is remembered, the same instance carries press state across recompositions
 * instead of being replaced each time the modifier is rebuilt.
 */
package unnamed;

import androidx.compose.ui.semantics.Role;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposedClickModifier implements Function3 {
    public final boolean enabled;
    public final String onClickLabel;
    public final Role role;
    public final Function0 onClick;

    public ComposedClickModifier(boolean enabled, String onClickLabel, Role role, Function0 onClick) {
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    public final androidx.compose.ui.Modifier invoke(androidx.compose.ui.Modifier composed, Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object remembered = ComposeOutlines.startComposed(composed, "$this$composed", composer, 777935203, 453290944);
        // The empty sentinel appears only on the first pass at this call site. Later passes get
        // back the stored source and do not create a new one.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(remembered);
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
        // This method opens no group of its own, so this call and the second endReplaceGroup close
        // groups opened before the body ran. Their count has to stay in step with what
        // startComposed opens.
        composer.endReplaceGroup();
        WrappedClickAction wrappedClickAction = new WrappedClickAction(this.onClick);
        androidx.compose.ui.Modifier modifier = ComposeJava.clickable(composed, interactionSource,
                null, this.enabled, this.onClickLabel, this.role, wrappedClickAction);
        composer.endReplaceGroup();
        return modifier;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return invoke((androidx.compose.ui.Modifier) obj, (Composer) obj2, ((Number) obj3).intValue());
    }
}
