package unnamed;

import com.tencent.qgame.animplayer.mix.Resource;

import java.util.List;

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
    public static void fetchResourcesForAnimation(ResourceProvider.Listener listener, Resource resource, SingleArgFunction result) {
        ObjectChecks.checkNotNullParameter(resource, "resource");
        ObjectChecks.checkNotNullParameter(result, "result");
    }
}
