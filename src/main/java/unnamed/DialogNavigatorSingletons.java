/*
 * Builds one shared composable lambda at class load from DialogNavigatorLambda.INSTANCE, with key
 * -1092249270 and tracking off. It hands that lambda out typed as a Function3 of entry, composer
 * and flags.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DialogNavigatorSingletons {
    public static final DialogNavigatorSingletons INSTANCE = new DialogNavigatorSingletons();

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1092249270, false, DialogNavigatorLambda.INSTANCE);

    public final Function3<NavBackStackEntry, Composer, Integer, Unit> getLambda1() {
        // Both casts are unchecked, so wrong argument types only surface when the lambda is
        // invoked.
        return (Function3<NavBackStackEntry, Composer, Integer, Unit>) (Function3) lambda1;
    }
}
