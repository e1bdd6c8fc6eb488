/*
 * Shared one-argument function that marks a semantics receiver as disabled; FocusModifierKt passes
 * INSTANCE, so each use reuses one object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

public final class DisableFocusAction extends Lambda implements Function1 {
    public static final DisableFocusAction INSTANCE = new DisableFocusAction();

    public DisableFocusAction() {
        super(1);
    }

    /**
     * Entry point that Function1 callers use; it casts its argument, so anything other than a
     * SemanticsPropertyReceiver fails with ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        invoke((SemanticsPropertyReceiver) o);
        return Unit.INSTANCE;
    }

    public final void invoke(SemanticsPropertyReceiver $this$appendSemanticsWithDefaults) {
        SemanticsPropertiesKt.disabled($this$appendSemanticsWithDefaults);
    }
}
