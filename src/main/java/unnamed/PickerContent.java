/*
 * The composable body of HistoryPickerDialog, which Compose runs through invoke with a Composer
 * and change flags. It fetches the view model's duration list, remembers an IntCallback and a
 * DispatchingFunction keyed on the dialog instance, and passes all three to kickOutRoomDialog.
 * selectRecord and dismissPicker are the dialog-side actions, and each has a public static
 * forwarder.
 */
package unnamed;

import kotlin.Pair;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class PickerContent implements Function2 {
    public final HistoryPickerDialog dialog;

    public PickerContent(HistoryPickerDialog historyPickerDialog) {
        this.dialog = historyPickerDialog;
    }

    public static Unit callSelectRecord(HistoryPickerDialog this$0, long j) {
        return selectRecord(this$0, j);
    }

    public static Unit callDismissPicker(HistoryPickerDialog this$0) {
        return dismissPicker(this$0);
    }

    public final void content(Composer composer, int i) {
        // nothing changed and skipping is allowed: keep the previous composition
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SnapshotStateList<Pair<Long, String>> list = HistoryPickerDialog.viewModelOf(this.dialog).getDurationOptions();
            HistoryPickerDialog historyPickerDialog = this.dialog;
            // Each remember sits in its own replace group, so its slot keeps a fixed position in
            // the composition.
            composer.startReplaceGroup(-782804041);
            // A different dialog instance or an empty slot rebuilds the callback. Otherwise the
            // remembered one is reused, so kickOutRoomDialog receives the same object across
            // recompositions.
            boolean zChanged = composer.changedInstance(historyPickerDialog);
            Object obj = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (zChanged || obj == companion.getEmpty()) {
                obj = new IntCallback(historyPickerDialog, 20);
                composer.updateRememberedValue(obj);
            }
            final Function1 function1 = (Function1) obj;
            composer.endReplaceGroup();
            HistoryPickerDialog historyPickerDialog2 = this.dialog;
            composer.startReplaceGroup(-782799519);
            boolean zChanged2 = composer.changedInstance(historyPickerDialog2);
            Object obj2 = composer.rememberedValue();
            if (zChanged2 || obj2 == companion.getEmpty()) {
                // The second callback is built the same way under its own group key, so the two
                // remembered values never share a slot.
                obj2 = new DispatchingFunction(historyPickerDialog2, 16);
                composer.updateRememberedValue(obj2);
            }
            final Function0 function0 = (Function0) obj2;
            composer.endReplaceGroup();
            KickOutRoomListKt.kickOutRoomDialog(list, function1, function0, composer, 0, 0);
        }
    }

    @Override
    public Object invoke(Object composer, Object num) {
        // The flags arrive boxed, so they are unwrapped before content is called.
        content((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The listener is null before setOnRecordSelected and after onDestroy. In both cases the value
     * is dropped, but the dialog is still dismissed.
     */
    static final Unit selectRecord(HistoryPickerDialog this$0, long j) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function1 function1 = HistoryPickerDialog.listenerOf(this$0);
        if (function1 != null) {
            function1.invoke(Long.valueOf(j));
        }
        this$0.dismiss();
        return Unit.INSTANCE;
    }

    static final Unit dismissPicker(HistoryPickerDialog this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        return Unit.INSTANCE;
    }
}
