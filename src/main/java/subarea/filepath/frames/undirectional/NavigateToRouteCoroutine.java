/*
 * Performs the forward navigation: when it runs it reads the activity's stored route and navigates
 * the controller there with options built by a MotionScope. applyNavOptions and applyInclusive,
 * reachable through navOptions and inclusivePopUp, describe the back-stack change, a pop up to the
 * first route that includes that route. RouteLaunchCoroutine launches instances of this class as a
 * child job in the effect's scope.
 */
package subarea.filepath.frames.undirectional;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CoroutineUtils3;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import unnamed.MotionScope;
import androidx.navigation.NavHostController;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

/**
 * Navigates to the route the activity was started with.
 */
@DebugMetadata(c = "subarea.filepath.frames.undirectional.ComVisualCheckerActivity$AppScaffold$5$1$1$1$1$1$1", f = "ComVisualCheckerActivity.kt", l = {}, m = "invokeSuspend")
public final class NavigateToRouteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController navController;
    public final ComVisualCheckerActivity activity;

    public NavigateToRouteCoroutine(NavHostController navController, ComVisualCheckerActivity activity,
            Continuation<? super NavigateToRouteCoroutine> continuation) {
        // Arity 2 matches the (scope, continuation) call shape used by invoke.
        super(2, (Continuation) continuation);
        this.navController = navController;
        this.activity = activity;
    }

    public static Unit inclusivePopUp(PopUpToBuilder popUpTo) {
        return applyInclusive(popUpTo);
    }

    public static Unit navOptions(NavOptionsBuilder options) {
        return applyNavOptions(options);
    }

    // Pops the back stack up to the first route so the empty forwarding screen is not left below
    // the target; the lambda passed with it configures that pop.
    private static final Unit applyNavOptions(NavOptionsBuilder options) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        options.popUpTo(Route.FirstRoute.INSTANCE.getRoute(), new MotionScope(12));
        return Unit.INSTANCE;
    }

    // An inclusive pop also removes the first route itself, so Back from the target does not
    // return to the empty box.
    private static final Unit applyInclusive(PopUpToBuilder popUpTo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        popUpTo.setInclusive(true);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The scope argument is not kept, since this body never uses it; each run still gets a
        // fresh instance.
        return (Continuation<Unit>) (Continuation) new NavigateToRouteCoroutine(navController, activity, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ((NavigateToRouteCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CoroutineUtils3.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure; with no suspension point the body
        // then runs to completion in this single call.
        ResultKt.throwOnFailure(obj);
        // The route is read at run time, after onCreate stored it; it must match a registered
        // destination pattern, or Navigation's navigate throws IllegalArgumentException.
        String route = activity.getRoute();
        MotionScope options = new MotionScope(11);
        navController.navigate(route, options);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return invoke((CoroutineScope) o, (Continuation) o1);
    }
}
