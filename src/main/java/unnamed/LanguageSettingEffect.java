/*
 * A coroutine lambda that, once run in a scope, launches LanguageSettingEffectJob on the Default
 * dispatcher and returns right away. The shared selected-language state goes into that job, so
 * both read and write the same state. The Kotlin coroutine machinery first calls create to bind a
 * copy to a scope, and then invokeSuspend runs the body once.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlin.Pair;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "subarea.filepath.frames.undirectional.girdle.LReportProtocolKt$LanguageSetting$1$1$1$1$1", f = "LReportProtocol.kt", l = {}, m = "invokeSuspend")
public final class LanguageSettingEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // The receiver scope that create sets; invokeSuspend casts it to CoroutineScope and launches
    // into it.
    public Object scope;
    public final MutableState<Pair<String, String>> selectedLanguage;

    public LanguageSettingEffect(MutableState<Pair<String, String>> mutableState, Continuation<? super LanguageSettingEffect> continuation) {
        super(2, (Continuation) continuation);
        this.selectedLanguage = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Each run gets a fresh instance, so concurrent runs never share the scope field.
        LanguageSettingEffect effect = new LanguageSettingEffect(this.selectedLanguage, (Continuation) continuation);
        effect.scope = obj;
        return (Continuation<Unit>) (Continuation) effect;
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ((LanguageSettingEffect) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CoroutineUtils3.getCoroutineSuspended();
        // If the resume value carries a failure, this rethrows it before any job is launched.
        ResultKt.throwOnFailure(obj);
        // launch does not wait for the job, so this body always finishes in one step with Unit and
        // never suspends.
        BuildersKt.launch((CoroutineScope) this.scope, Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LanguageSettingEffectJob(this.selectedLanguage, null));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return invoke((CoroutineScope) o, (Continuation) o1);
    }
}
