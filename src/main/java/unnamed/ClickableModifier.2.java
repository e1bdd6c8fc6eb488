package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Composed click modifier for the close icon. The interaction source is remembered once per
 * modifier. A new ClickCallback is made on every composition, so the latest onClick is used. The
 * enabled, label and role values are passed on as given.
 */
public final class ClickableModifier implements mh1 {
    public final boolean enabled;
    public final String label;
    public final yc4 role;
    public final ug1 onClick;

    public ClickableModifier(boolean enabled, String label, yc4 role, ug1 onClick) {
        this.enabled = enabled;
        this.label = label;
        this.role = role;
        this.onClick = onClick;
    }

    public final androidx.compose.ui.d applyClickable(androidx.compose.ui.d modifier, db0 composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object rememberedValue = nr0.k(modifier, "$this$composed", composer, 777935203, 453290944);
        if (rememberedValue == db0.a_4.a()) {
            rememberedValue = fz1.a();
            composer.I(rememberedValue);
        }
        k43 interactionSource = (k43) rememberedValue;
        composer.H();
        ClickCallback clickCallback = new ClickCallback(this.onClick);
        androidx.compose.ui.d clickable = ComposeJava.clickable(modifier, interactionSource, null, this.enabled,
                this.label, this.role, clickCallback);
        composer.H();
        return clickable;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return applyClickable((androidx.compose.ui.d) obj, (db0) obj2, ((Number) obj3).intValue());
    }
}
