/*
 * Builds a throttled clickable modifier and is passed to Modifier.composed, so each use site
 * composes its own. throttledClickable remembers a long state for the last accepted click time,
 * which persists across recreation, and an interaction source created once. It then wraps the
 * modifier in a clickable whose action is a new ThrottledClickAction sharing that state. The
 * static accessors let that action read and write the stored time.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.semantics.Role;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Modifier;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class ThrottledClickModifier implements Function3 {
    public final long throttleMillis;
    public final Role interaction;
    public final boolean enabled;
    public final RankTabsFragment owner;
    public final String label;

    public ThrottledClickModifier(boolean enabled, String label, Role clickInteraction, long throttleMillis, RankTabsFragment rankTabsFragment) {
        this.enabled = enabled;
        this.label = label;
        this.interaction = clickInteraction;
        this.throttleMillis = throttleMillis;
        this.owner = rankTabsFragment;
    }

    /**
     * Public pair over the private read and write, used by ThrottledClickAction.
     */
    public static final long getLastClickTime(MutableLongState mutableLongValue) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return readLastClick(mutableLongValue);
    }

    public static final void setLastClickTime(MutableLongState mutableLongValue, long time) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        writeLastClick(mutableLongValue, time);
    }

    private static final long readLastClick(MutableLongState mutableLongValue) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return mutableLongValue.getLongValue();
    }

    private static final void writeLastClick(MutableLongState mutableLongValue, long time) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        mutableLongValue.setLongValue(time);
    }

    public final Modifier throttledClickable(Modifier modifier, Composer composer, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(modifier, "$this$composed");
        composer.startReplaceGroup(835239655);
        // rememberSaveable keeps the last click time across activity recreation, so the throttle
        // window survives a configuration change; the supplier provides the initial state.
        MutableLongState mutableLongValueRememberSaveable = RememberSaveableKt.<MutableLongState>rememberSaveable(new Object[0], null, null, ZeroDurationSupplier.INSTANCE, composer, 3072, 6);
        composer.startReplaceGroup(-169363034);
        Object objRememberedValue = composer.rememberedValue();
        // The interaction source is created on the first composition only and reused afterwards.
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = FactoryKt.create();
            composer.updateRememberedValue(objRememberedValue);
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) objRememberedValue;
        composer.endReplaceGroup();
        // The action is rebuilt on each composition but holds the same remembered state, so the
        // throttle spans recompositions.
        ThrottledClickAction clickAction = new ThrottledClickAction(throttleMillis, mutableLongValueRememberSaveable, owner);
        // enabled, label and the stored Role come from the constructor.
        Modifier clickableModifier = ComposeJava.clickable(modifier, interactionSource, null, enabled, label, interaction, clickAction);
        // Closes the group opened at the start; every start must be matched by its end before
        // returning.
        composer.endReplaceGroup();
        return clickableModifier;
    }

    /**
     * Function3 entry that composed calls with the modifier, the composer and the changed flags.
     */
    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.throttledClickable((Modifier) o, (Composer) o2, ((Number) o3).intValue());
    }

}
