package unnamed;

import androidx.navigation.NavHostController;
import android.os.Bundle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NavControllerSaver extends Lambda<Bundle> implements Function2<ItemFilter, NavHostController, Bundle> {
    public static final NavControllerSaver INSTANCE = new NavControllerSaver();

    public NavControllerSaver() {
        super(2);
    }

    @Override
    public final Bundle invoke(ItemFilter scope, NavHostController controller) {
        return controller.saveState();
    }
}
