package unnamed;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function1;
import subarea.filepath.frames.undirectional.ComVisualCheckerActivity;

/**
 * The NavHost's graph builder: registers the activity's destinations on the NavGraphBuilder it receives. The
 * selector is 1 at its only call site.
 */
public final class NavHostBuilderLambda implements Function1 {

    public final NavHostController navController;
    public final ComVisualCheckerActivity activity;
    public final int selector;

    public NavHostBuilderLambda(NavHostController navController, ComVisualCheckerActivity activity, int selector) {
        this.navController = navController;
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        return ComVisualCheckerActivity.navGraph(this.navController, this.activity, (NavGraphBuilder) obj);
    }
}
