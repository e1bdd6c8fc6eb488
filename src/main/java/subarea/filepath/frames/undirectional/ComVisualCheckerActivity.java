/*
 * Starts a screen that hosts a Compose navigation graph and forwards to a route named in the
 * launch intent. Callers go through Companion.launchRoute or the static launch and start wrappers,
 * which put the route string into an intent extra. onCreate reads the same extra into the route
 * field and finishes at once when it is empty; otherwise it sets content where AppTheme wraps
 * ScaffoldContent, which calls appScaffold. appScaffold builds a NavHost whose start destination
 * is the first route and whose graph builder is a remembered NavHostBuilderLambda, while
 * renderNavGraph, reachable through navGraph, registers the first, third, second and argument
 * routes. The first route's content later navigates to the stored route, so route must be set in
 * onCreate before composition starts.
 */
package subarea.filepath.frames.undirectional;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.compose.animation.ExitTransition;
import androidx.fragment.app.FragmentActivity;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ActivityRouter;
import unnamed.ComposeJava;
import unnamed.AppColors;
import unnamed.AppTheme;
import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.CheckerScreens;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ImageOptions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MotionScope;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.compose.NavGraphBuilderKt;
import androidx.navigation.NavGraphBuilder;
import unnamed.NavHostBuilderLambda;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;
import androidx.navigation.NavType;
import androidx.navigation.Navigator;
import unnamed.RecomposeLambda;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.StringDecoder;
import kotlin.Unit;
import unnamed.WindowInsetsHelper;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavType;

/**
 * Compose host that opens its own navigation graph and jumps to the route passed in the launch intent.
 */
public final class ComVisualCheckerActivity extends FragmentActivity {

    /**
     * Shared Companion instance, so launchRoute can be reached statically; it is built with a null
     * marker, which the constructor ignores.
     */
    public static final ComVisualCheckerActivity.Companion companion = new ComVisualCheckerActivity.Companion(null);
    /**
     * Route to forward to once the first destination composes; it stays empty until onCreate
     * copies the intent extra, and an empty value makes onCreate finish.
     */
    public String route = "";

    /**
     * Static entry point, so callers can open a route without holding an activity instance.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Starts the activity with the given route as intent extra.
         */
        public final void launchRoute(String route) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // A null route throws here, before any intent is built or started.
            Intrinsics.checkNotNullParameter(route, "route");
            SnsCapaAlbumExport.Companion app = SnsCapaAlbumExport.Companion;
            // The extra key must stay identical to the one onCreate reads, or the activity will
            // see no route and finish; the intent is created against the application instance from
            // SnsCapaAlbumExport rather than an activity, and startActivitySafely performs the
            // start.
            ActivityRouter.startActivitySafely(app.getInstance(), new Intent(app.getInstance(), ComVisualCheckerActivity.class)
                    .putExtra(StringDecoder.decode("HxMVTwMKKBxBFh0A="), route));
        }

        private Companion() {
        }

        /** Opens the second route (the label editor) - the room settings' room-label row. */
        public static final void start(Context context) {
            companion.launchRoute(Route.SecondRoute.INSTANCE.getRoute());
        }
    }

    /**
     * Read by NavigateToRouteCoroutine when it navigates, so it returns whatever onCreate stored
     * from the intent.
     */
    public final String getRoute() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return route;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        // With decor fitting turned off the window draws behind the system bars, leaving insets to
        // the Compose content.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Same key that launchRoute writes; a missing extra comes back as null and is turned into
        // an empty string below.
        String route = getIntent().getStringExtra(StringDecoder.decode("HxMVTwMKKBxBFh0A="));
        if (route == null) {
            route = "";
        }
        this.route = route;
        // Nothing to forward to: an intent without the extra gives null, then "", length 0, so the
        // activity finishes without ever setting content.
        if (route.length() == 0) {
            finish();
        } else {
            // Root content: AppTheme wraps a remembered ScaffoldContent, which calls appScaffold
            // on this activity.
            ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1750699379, true, new Function2() {
                public final void content(Composer composer, int changed) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // Low two bits equal to 2 mean nothing changed and no recomposition is forced,
                    // so when the composer allows skipping the previous output is kept.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        AppTheme.render(false,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-243829377, true,
                                new ScaffoldContent(ComVisualCheckerActivity.this), composer, 54), composer, 48, 1);
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    content((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }));
        }
    }

    /**
     * Sets up the navigation host on a plain background, starting at the first route.
     */
    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    public final void appScaffold(Composer composer, int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Restart group lets Compose re-run appScaffold on its own; it is closed by
        // endRestartGroup after both the skip and the draw branch.
        Composer c = composer.startRestartGroup(-1771151372);
        // Bits 1-2 of index record whether this activity changed; if the caller left them 0 they
        // are computed here (4 changed, 2 same) and OR'd in. Example: ScaffoldContent passes 0 and
        // the activity is the same instance, so 0|2 = 2 and 2 & 3 = 2 allows skipping; a different
        // instance gives 4, and 4 & 3 = 0 forces the body to run.
        if ((((index & 6) == 0 ? (c.changedInstance(this) ? 4 : 2) | index : index) & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // rememberNavController keeps the controller in the composition, so the same back
            // stack survives recompositions.
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], c, 0);
            androidx.compose.ui.Modifier modifier = ComposeJava.background(androidx.compose.ui.Modifier.Companion, AppColors.backgroundColor(), null, 2,
                    null);
            // The first route is the start destination; its content then moves on to the route
            // taken from the intent.
            String startRoute = Route.FirstRoute.INSTANCE.getRoute();
            // These four are handed to NavHost as its enter, exit, pop-enter and pop-exit
            // transitions, in that order.
            MotionScope enterTransitions = new MotionScope(6);
            MotionScope exitTransitions = new MotionScope(7);
            MotionScope popEnterTransitions = new MotionScope(8);
            MotionScope popExitTransitions = new MotionScope(9);
            // The graph builder is remembered and rebuilt only on first composition or when
            // navController or this activity is a different instance, so NavHost does not receive
            // a new builder on every recomposition.
            c.startReplaceGroup(311311350);
            boolean invalid = c.changedInstance(navController) | c.changedInstance(this);
            Object builder = c.rememberedValue();
            if (invalid || builder == Composer.Companion.getEmpty()) {
                builder = new NavHostBuilderLambda(navController, this, 1);
                c.updateRememberedValue(builder);
            }
            Function1 graphBuilder = (Function1) builder;
            c.endReplaceGroup();
            NavHostKt.NavHost(navController, startRoute, modifier, null, null, enterTransitions, exitTransitions,
                    popEnterTransitions, popExitTransitions, null, graphBuilder, c, 0, 0, 536);
        }
        // endRestartGroup returns null when nothing in the group can invalidate; otherwise a
        // RecomposeLambda holding this activity and the original index is registered as the
        // group's update scope.
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeLambda(this, index, 1));
        }
    }

    /**
     * Enter transition that slides in through the ComposeJava helper; enterTransition exposes it
     * publicly.
     */
    private static final androidx.compose.animation.EnterTransition slideInEnter(androidx.compose.animation.AnimatedContentTransitionScope navHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(navHost, "$this$NavHost");
        return ComposeJava.slideIntoContainerStart(navHost);
    }

    /**
     * Fades in from alpha 0 on a spring with damping ratio 1 (no bounce) and stiffness 400;
     * exposed as popEnterTransition.
     */
    private static final androidx.compose.animation.EnterTransition fadeInEnter(androidx.compose.animation.AnimatedContentTransitionScope navHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(navHost, "$this$NavHost");
        return androidx.compose.animation.EnterExitTransitionKt.fadeIn(androidx.compose.animation.core.AnimationSpecKt.spring(1.0f, 400.0f, null), 0.0f);
    }

    /**
     * Fades out to alpha 0 on the same critically damped spring of stiffness 400; exposed as
     * exitTransition.
     */
    private static final ExitTransition fadeOutExit(androidx.compose.animation.AnimatedContentTransitionScope navHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(navHost, "$this$NavHost");
        return androidx.compose.animation.EnterExitTransitionKt.fadeOut(androidx.compose.animation.core.AnimationSpecKt.spring(1.0f, 400.0f, null), 0.0f);
    }

    /**
     * Same fade-out as fadeOutExit, used for pops and exposed as popExitTransition.
     */
    private static final ExitTransition fadeOutPopExit(androidx.compose.animation.AnimatedContentTransitionScope navHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(navHost, "$this$NavHost");
        return androidx.compose.animation.EnterExitTransitionKt.fadeOut(androidx.compose.animation.core.AnimationSpecKt.spring(1.0f, 400.0f, null), 0.0f);
    }

    /**
     * Static shortcut to Companion.launchRoute, with the same null check and the same intent
     * extra.
     */
    public static final void launch(String route) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        companion.launchRoute(route);
    }

    /**
     * Registers four destinations: the first route drawn by FirstRouteContent, which holds
     * navController and this activity for the forward navigation; the third and second routes
     * drawn by CheckerScreens; and the argument route, whose pattern is the base route joined with
     * a decoded suffix and which declares one named argument configured by MotionScope(10). A
     * route arriving through the intent must match one of these patterns for the later navigate
     * call to find a destination.
     */
    private static final Unit renderNavGraph(NavHostController navController, ComVisualCheckerActivity activity,
            NavGraphBuilder graph) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(navController, "$navCtrl");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(graph, "$this$NavHost");
        NavGraphBuilderKt.composable(graph, Route.FirstRoute.INSTANCE.getRoute(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null,
                (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-1194159534, true, new FirstRouteContent(navController, activity)));
        String thirdRoute = Route.ThirdRoute.INSTANCE.getRoute();
        CheckerScreens screens = CheckerScreens.INSTANCE;
        NavGraphBuilderKt.composable(graph, thirdRoute, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, screens.thirdRouteScreen());
        NavGraphBuilderKt.composable(graph, Route.SecondRoute.INSTANCE.getRoute(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null,
                screens.secondRouteScreen());
        NavGraphBuilderKt.composable(graph, ImageOptions.concat(Route.ArgumentRoute.INSTANCE.getRoute(), StringDecoder.decode("QAkTQRsGExM==")),
                CollectionsKt.listOf(NamedNavArgumentKt.navArgument(StringDecoder.decode("Gx0SRwo=="), new MotionScope(10))), CollectionsKt.emptyList(), null, null,
                null, null, null, screens.argumentRouteScreen());
        return Unit.INSTANCE;
    }

    /**
     * Marks a navigation argument as an integer, so its value is parsed as an int from the route
     * path.
     */
    private static final Unit configureArgument(NavArgumentBuilder argument) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(argument, "$this$navArgument");
        argument.setType(NavType.IntType);
        return Unit.INSTANCE;
    }

    /**
     * Restart path for appScaffold: setting bit 0 of index forces the body to run. For example
     * index 0 becomes 1, and (1 | 2) & 3 = 3, which is not 2, so nothing is skipped.
     */
    private static final Unit restartAppScaffold(ComVisualCheckerActivity activity, int index, Composer c, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "$tmp1_rcvr");
        activity.appScaffold(c, RecomposeScopeImplKt.updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public bridges from here on forward to the private implementations above with the same
     * arguments and results.
     */
    public static Unit navGraph(NavHostController navController, ComVisualCheckerActivity activity, NavGraphBuilder graph) {
        return renderNavGraph(navController, activity, graph);
    }

    public static Unit argumentBuilder(NavArgumentBuilder argument) {
        return configureArgument(argument);
    }

    public static androidx.compose.animation.EnterTransition enterTransition(androidx.compose.animation.AnimatedContentTransitionScope navHost) {
        return slideInEnter(navHost);
    }

    public static ExitTransition exitTransition(androidx.compose.animation.AnimatedContentTransitionScope navHost) {
        return fadeOutExit(navHost);
    }

    public static Unit recomposeAppScaffold(ComVisualCheckerActivity activity, int index, Composer c, int changed) {
        return restartAppScaffold(activity, index, c, changed);
    }

    public static ExitTransition popExitTransition(androidx.compose.animation.AnimatedContentTransitionScope navHost) {
        return fadeOutPopExit(navHost);
    }

    public static androidx.compose.animation.EnterTransition popEnterTransition(androidx.compose.animation.AnimatedContentTransitionScope navHost) {
        return fadeInEnter(navHost);
    }
}
