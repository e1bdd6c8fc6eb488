/*
 * The save side of the navigation controller saver: a singleton function that returns the
 * controller's own saveState Bundle and ignores the saver scope.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.navigation.NavHostController;
import android.os.Bundle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NavControllerSaver extends Lambda<Bundle> implements Function2<SaverScope, NavHostController, Bundle> {
    public static final NavControllerSaver INSTANCE = new NavControllerSaver();

    public NavControllerSaver() {
        super(2);
    }

    @Override
    public final Bundle invoke(SaverScope scope, NavHostController controller) {
        return controller.saveState();
    }
}
