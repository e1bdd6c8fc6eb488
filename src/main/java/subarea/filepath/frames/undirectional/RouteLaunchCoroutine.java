/*
 * Effect block for the first destination. LaunchedEffect calls invoke with its coroutine scope,
 * and create copies the controller and activity into a fresh instance that holds that scope.
 * invokeSuspend then launches a NavigateToRouteCoroutine in that scope and returns at once, so the
 * effect itself does not wait for the navigation.
 */
package subarea.filepath.frames.undirectional;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CoroutineUtils3;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Effect body of the first route: launches the navigation in the effect's scope.
 */
@DebugMetadata(c = "subarea.filepath.frames.undirectional.ComVisualCheckerActivity$AppScaffold$5$1$1$1$1$1", f = "ComVisualCheckerActivity.kt", l = {}, m = "invokeSuspend")
public final class RouteLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // CoroutineScope given by LaunchedEffect through create; it stays null on the instance built
    // in FirstRouteContent, which serves as the template that create copies.
    public Object scope;
    public final NavHostController navController;
    public final ComVisualCheckerActivity activity;

    public RouteLaunchCoroutine(NavHostController navController, ComVisualCheckerActivity activity,
            Continuation<? super RouteLaunchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.navController = navController;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A fresh instance per run keeps one run's scope apart from any other.
        RouteLaunchCoroutine routeLaunchCoroutine = new RouteLaunchCoroutine(navController, activity, (Continuation) continuation);
        routeLaunchCoroutine.scope = scope;
        return (Continuation<Unit>) (Continuation) routeLaunchCoroutine;
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Runs the new instance's body directly; since it has no suspension point, invokeSuspend
        // completes within this call.
        return ((RouteLaunchCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CoroutineUtils3.getCoroutineSuspended();
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ComVisualCheckerActivity activity = this.activity;
        NavHostController navController = this.navController;
        // The child job inherits the effect scope's context and is scheduled right away; as a
        // child it is cancelled together with the effect when the destination leaves composition.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigateToRouteCoroutine(navController, activity, null));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return invoke((CoroutineScope) o, (Continuation) o1);
    }
}
