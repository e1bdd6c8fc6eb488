/*
 * Extracts the key of a ScrollTarget's range. As the second key in compareBy, it orders targets
 * whose order keys are equal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TargetScrollKey extends Lambda<Comparable<?>> implements Function1<ScrollTarget, Comparable<?>> {
    public static final TargetScrollKey INSTANCE = new TargetScrollKey();

    public TargetScrollKey() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(ScrollTarget scrollTarget) {
        return scrollTarget.getRange().getKey();
    }
}
