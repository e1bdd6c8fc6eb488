package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import kotlin.jvm.functions.Function1;
import subarea.filepath.frames.undirectional.ComVisualCheckerActivity;
import subarea.filepath.frames.undirectional.NavigateToRouteCoroutine;

/**
 * One Function1 class for the navigation lambdas: selector picks the static bridge that receives the argument.
 * 6 to 9 are the NavHost's enter, exit, pop-enter and pop-exit transitions, 10 the navArgument builder, 11 the
 * navigate options and 12 their popUpTo builder.
 */
public final class MotionScope implements Function1 {

    public final int selector;

    public MotionScope(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 6:
                return ComVisualCheckerActivity.enterTransition((AnimatedContentTransitionScope) obj);
            case 7:
                return ComVisualCheckerActivity.exitTransition((AnimatedContentTransitionScope) obj);
            case 8:
                return ComVisualCheckerActivity.popEnterTransition((AnimatedContentTransitionScope) obj);
            case 9:
                return ComVisualCheckerActivity.popExitTransition((AnimatedContentTransitionScope) obj);
            case 10:
                return ComVisualCheckerActivity.argumentBuilder((NavArgumentBuilder) obj);
            case 11:
                return NavigateToRouteCoroutine.navOptions((NavOptionsBuilder) obj);
            default:
                return NavigateToRouteCoroutine.inclusivePopUp((PopUpToBuilder) obj);
        }
    }
}
