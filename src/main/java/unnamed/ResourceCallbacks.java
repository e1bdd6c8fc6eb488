/*
 * Static callbacks whose bodies only enforce non-null arguments through Kotlin's Intrinsics
 * checks, which throw when a required argument is null; otherwise they return with no effect.
 */
package unnamed;

import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.mix.Resource;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceCallbacks {
    public static void startRocketAnimationWithResources(IFetchResource listener, List resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
    }

    /**
     * Both resource and result must be non-null; listener is not checked.
     */
    public static void fetchResourcesForAnimation(IFetchResource listener, Resource resource, Function1 result) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        Intrinsics.checkNotNullParameter(result, "result");
    }
}
