/*
 * Produces a clickable Modifier that routes clicks through a DebouncedNavAction. It saveably
 * remembers the MutableLongState holding the last accepted click time and remembers one
 * MutableInteractionSource per slot. A fresh action wraps that state, and ComposeJava.clickable
 * receives the action with the enabled flag, label and role. The static access$ helpers give the
 * action read and write access to the state via the private lambda methods.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.semantics.Role;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Modifier;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.functions.Function1;

public final class DebouncedNavModifier implements Function3 {
    public final boolean enabled;
    public final String onClickLabel;
    public final Role clickInteraction;
    public final long debounceMillis;
    public final Function1 onClick;

    public DebouncedNavModifier(boolean enabled, String onClickLabel, Role clickInteraction, long debounceMillis, Function1 onClick) {
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.clickInteraction = clickInteraction;
        this.debounceMillis = debounceMillis;
        this.onClick = onClick;
    }

    /**
     * Lets DebouncedNavAction read the last accepted click time.
     */
    public static final long access$debouncedNavClickable$lambda$1(MutableLongState mutableLongValue) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return debouncedNavClickable$lambda$1(mutableLongValue);
    }

    /**
     * Lets DebouncedNavAction store a new click time once a click is accepted.
     */
    public static final void access$debouncedNavClickable$lambda$2(MutableLongState mutableLongValue, long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        debouncedNavClickable$lambda$2(mutableLongValue, value);
    }

    private static final long debouncedNavClickable$lambda$1(MutableLongState mutableLongValue) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return mutableLongValue.getLongValue();
    }

    private static final void debouncedNavClickable$lambda$2(MutableLongState mutableLongValue, long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        mutableLongValue.setLongValue(value);
    }

    public final Modifier debouncedNavClickable(Modifier modifier, Composer composer, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        composer.startReplaceGroup(835239655);
        // rememberSaveable keeps the last click time through recompositions and saved-state
        // restoration, so the debounce holds across them.
        MutableLongState lastClickTime = RememberSaveableKt.<MutableLongState>rememberSaveable(new Object[0], null, null, ZeroDurationSupplier.INSTANCE, composer, 3072, 6);
        composer.startReplaceGroup(-169363034);
        Object rememberedValue = composer.rememberedValue();
        // The interaction source is created only on the first composition of this slot and reused
        // afterwards.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = FactoryKt.create();
            composer.updateRememberedValue(rememberedValue);
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedValue;
        composer.endReplaceGroup();
        // The action is rebuilt on each composition but shares the remembered state, so the
        // interval is not reset.
        DebouncedNavAction clickAction = new DebouncedNavAction(this.debounceMillis, lastClickTime, this.onClick);
        Modifier clickable = ComposeJava.clickable(modifier, interactionSource, null, this.enabled, this.onClickLabel, this.clickInteraction, clickAction);
        // Closes the outer group opened before rememberSaveable; start and end calls must stay
        // balanced and in order.
        composer.endReplaceGroup();
        return clickable;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Function3 entry: casts the first two arguments and unboxes the third to the
        // changed-flags int.
        return debouncedNavClickable((Modifier) obj, (Composer) obj2, ((Number) obj3).intValue());
    }
}
