package subarea.filepath.frames.undirectional;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.BuildersKt;
import unnamed.Continuation2;
import unnamed.CoroutineScope;
import unnamed.CoroutineUtils3;
import unnamed.DebugMetadata;
import unnamed.Function2;
import unnamed.NavHostController;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.Unit;

/**
 * Effect body of the first route: launches the navigation in the effect's scope.
 */
@DebugMetadata(c = "subarea.filepath.frames.undirectional.ComVisualCheckerActivity$AppScaffold$5$1$1$1$1$1", f = "ComVisualCheckerActivity.kt", l = {}, m = "invokeSuspend")
public final class RouteLaunchCoroutine extends SuspendLambda implements Function2 {
    // Holds the CoroutineScope passed to create. invokeSuspend casts it back.
    public Object scope;
    public final NavHostController navController;
    public final ComVisualCheckerActivity activity;

    public RouteLaunchCoroutine(NavHostController navController, ComVisualCheckerActivity activity,
            Continuation2<? super RouteLaunchCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.navController = navController;
        this.activity = activity;
    }

    @Override
    public final Continuation2<Unit> create(Object scope, Continuation2<?> continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RouteLaunchCoroutine routeLaunchCoroutine = new RouteLaunchCoroutine(navController, activity, (Continuation2) continuation);
        // The scope is kept so the body can launch into it.
        routeLaunchCoroutine.scope = scope;
        return (Continuation2<Unit>) (Continuation2) routeLaunchCoroutine;
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation2<? super Unit> continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ((RouteLaunchCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // This body never suspends, so the suspension marker is not needed.
        CoroutineUtils3.getCoroutineSuspended();
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ComVisualCheckerActivity activity = this.activity;
        NavHostController navController = this.navController;
        // Navigation runs as a child job of the effect's scope, so it is cancelled when the effect
        // leaves composition. The mask 3 leaves both context and start mode at their defaults.
        BuildersKt.launch(coroutineScope, null, null, new NavigateToRouteCoroutine(navController, activity, null), 3, null);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return invoke((CoroutineScope) o, (Continuation2) o1);
    }
}
