package unnamed;

import com.tencent.qgame.animplayer.mix.Resource;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ResourceCallbacks {
    /**
     * Only the argument is checked here, and the listener is not used.
     */
    public static void startRocketAnimationWithResources(ResourceProvider.Listener listener, List resources) {
        ObjectChecks.checkNotNullParameter(resources, "resources");
    }

    /**
     * Only the two arguments are checked; no work follows.
     */
    public static void fetchResourcesForAnimation(ResourceProvider.Listener listener, Resource resource, Function1 result) {
        ObjectChecks.checkNotNullParameter(resource, "resource");
        ObjectChecks.checkNotNullParameter(result, "result");
    }
}
