/*
 * A suspend block that, when run in a coroutine scope, registers an InviteStatusManager listener
 * that writes each boolean it reports into showState, then reads AppearanceProxy's count once and
 * stores it in redDotCounter. create builds a fresh block bound to the same two state objects and
 * a new completion, and invoke runs create and then invokeSuspend. The untyped invoke casts its
 * arguments and forwards to the typed one. The body has no suspension points, so one call runs it
 * to the end and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

@DebugMetadata(c = "subarea.filepath.axis.dete.perf.nine.BubbleShowInfoViewKt$BubbleShowInfoView$2$1", f = "BubbleShowInfoView.kt", l = {}, m = "invokeSuspend")
public final class BubbleInfoStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receives the count read in invokeSuspend, or the mihaa_set_up drawable id when that count is
    // null.
    public final MutableIntState redDotCounter;
    // Written by the registered listener each time it reports a value; the block itself never
    // reads it.
    public final MutableState<Boolean> showState;

    public BubbleInfoStateCoroutine(MutableIntState redDotCounter, MutableState<Boolean> showState, Continuation<? super BubbleInfoStateCoroutine> continuation) {
        // Arity 2 matches Function2, which takes the scope and the continuation.
        super(2, (Continuation) continuation);
        this.redDotCounter = redDotCounter;
        this.showState = showState;
    }

    // Static entry used by the listener lambda, so the lambda only forwards showState and the
    // reported boolean.
    public static void updateShowState(MutableState state, boolean value) {
        invokeSuspend$lambda$0(state, value);
    }

    private static final void invokeSuspend$lambda$0(MutableState state, boolean value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        state.setValue(value);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Each run gets its own block instance, but the two state references passed here are the
        // same objects the original holds.
        return (Continuation<Unit>) (Continuation) new BubbleInfoStateCoroutine(this.redDotCounter, this.showState, (Continuation) completion);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ((BubbleInfoStateCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CoroutineUtils3.getCoroutineSuspended();
        // Rethrows if the value it is resumed with carries a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        // Every later callback routes its boolean through updateShowState into showState, so the
        // listener keeps writing after this block has returned.
        InviteStatusManager.setListener(show -> updateShowState(this.showState, show));
        Integer count = AppearanceProxy.INSTANCE.getCount();
        // Example: getCount returning 4 stores 4; returning null stores the mihaa_set_up drawable
        // id instead.
        int icon = count != null ? count.intValue() : org.nown.ciefq.R.drawable.mihaa_set_up;
        this.redDotCounter.setIntValue(icon);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return invoke((CoroutineScope) coroutineScope, (Continuation) continuation);
    }
}
