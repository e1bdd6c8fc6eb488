/*
 * Orders two generational hints: the higher generation id wins outright and the lower one loses.
 * Only equal ids defer to HintPriority.shouldPrioritize for the load type, so ids 3 and 2 give
 * true without comparing the hints.
 */
package unnamed;

import androidx.paging.LoadType;
import kotlin.jvm.internal.Intrinsics;

public final class LoadTypesKt {
    public static final boolean isNewer(GenerationalHint current, GenerationalHint previous, LoadType loadType) {
        Intrinsics.checkNotNullParameter(current, "<this>");
        Intrinsics.checkNotNullParameter(previous, "previous");
        Intrinsics.checkNotNullParameter(loadType, "loadType");
        return current.getGenerationId() > previous.getGenerationId() ? true : current.getGenerationId() < previous.getGenerationId() ? false : HintPriority.shouldPrioritize(current.getHint(), previous.getHint(), loadType);
    }
}
