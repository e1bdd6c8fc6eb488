/*
 * Helper that appends semantics marking a Modifier disabled, using DisableFocusAction's shared
 * instance.
 */
package unnamed;

public final class FocusModifierKt {
    public static final androidx.compose.ui.Modifier disableFocus(androidx.compose.ui.Modifier $this$disableFocus) {
        return SemanticsUtils.appendSemantics$default($this$disableFocus, false, DisableFocusAction.INSTANCE, 1, null);
    }
}
