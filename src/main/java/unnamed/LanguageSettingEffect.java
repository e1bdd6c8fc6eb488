package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

@DebugMetadata(c = "subarea.filepath.frames.undirectional.girdle.LReportProtocolKt$LanguageSetting$1$1$1$1$1", f = "LReportProtocol.kt", l = {}, m = "invokeSuspend")
public final class LanguageSettingEffect extends SuspendLambda implements Function2 {
    public Object scope;
    public final MutableState<Pair<String, String>> selectedLanguage;

    public LanguageSettingEffect(MutableState<Pair<String, String>> mutableState, Continuation2<? super LanguageSettingEffect> continuation) {
        super(2, (Continuation2) continuation);
        this.selectedLanguage = mutableState;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        LanguageSettingEffect effect = new LanguageSettingEffect(this.selectedLanguage, (Continuation2) continuation);
        effect.scope = obj;
        return (Continuation2<Unit>) (Continuation2) effect;
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation2<? super Unit> continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ((LanguageSettingEffect) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CoroutineUtils3.getCoroutineSuspended();
        ResultKt.throwOnFailure(obj);
        BuildersKt.launch$default((CoroutineScope) this.scope, Dispatchers3.getDefault(), null, new LanguageSettingEffectJob(this.selectedLanguage, null), 2, null);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return invoke((CoroutineScope) o, (Continuation2) o1);
    }
}
