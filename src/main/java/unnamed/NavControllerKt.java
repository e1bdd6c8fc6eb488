/*
 * Creates NavHostController instances with Compose, dialog and fragment navigators registered, and
 * remembers one per composition so it survives recomposition and saved-state restoration.
 * rememberNavController keys rememberSaveable on the given navigators, builds a controller through
 * navController on first use, and saves it with NavControllerSaver. On restore, the saver's
 * restore function first builds a fresh controller and then applies the saved Bundle, so the
 * navigators exist before the state is read back.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.DialogNavigator;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.ComposerKt;
import android.content.Context;
import android.os.Bundle;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavControllerKt {
    private static final Saver<NavHostController, ?> navControllerSaver(final Context context) {
        final class RestoreNavController extends Lambda<NavHostController> implements Function1<Bundle, NavHostController> {
            public RestoreNavController() {
                super(1);
            }

            @Override
            public final NavHostController invoke(Bundle saved) {
                NavHostController navController = NavControllerKt.navController(context);
                // The fresh controller already has its three default navigators when the saved
                // Bundle is applied.
                navController.restoreState(saved);
                return navController;
            }
        }
        RestoreNavController function1 = new RestoreNavController();
        return SaverKt.Saver(NavControllerSaver.INSTANCE, function1);
    }

    public static final NavHostController navController(Context context) {
        return createNavController(context);
    }

    private static final NavHostController createNavController(Context context) {
        NavHostController navHostController = new NavHostController(context);
        navHostController.getNavigatorProvider().addNavigator(
                new ComposeNavigator(navHostController.getNavigatorProvider())
        );
        navHostController.getNavigatorProvider().addNavigator(new DialogNavigator());
        navHostController.getNavigatorProvider().addNavigator(new FragmentNavigator());
        return navHostController;
    }

    public static final NavHostController rememberNavController(final Navigator<? extends NavDestination>[] navigators, Composer composer, int i) {
        composer.startReplaceableGroup(-312215566);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-312215566, i, -1, "androidx.navigation.compose.rememberNavController (NavHostController.kt:57)");
        }
        // The controller is built from the composition's LocalContext, which is read here and
        // captured by both the factory and the saver.
        final Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        final class NavControllerFactory extends Lambda<NavHostController> implements Function0<NavHostController> {
            public NavControllerFactory() {
                super(0);
            }

            @Override
            public final NavHostController invoke() {
                return NavControllerKt.navController(context);
            }
        }
        final NavControllerFactory navControllerFactory = new NavControllerFactory();
        // A copy of the navigator array is the key, so a different set of navigators discards the
        // remembered controller and builds a new one.
        NavHostController navController = RememberSaveableKt.rememberSaveable(Arrays.copyOf(navigators, navigators.length), navControllerSaver(context), null, navControllerFactory, composer, 72, 4);
        // Caller navigators are added on every composition, after the controller is obtained, so
        // they are present on both new and restored controllers.
        for (Navigator navigator : navigators) {
            navController.getNavigatorProvider().addNavigator(navigator);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return navController;
    }
}
