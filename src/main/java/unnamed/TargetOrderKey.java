/*
 * Extracts a ScrollTarget's order key. ScrollCaptureController passes the single INSTANCE to
 * compareBy as the first sort key.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TargetOrderKey extends Lambda<Comparable<?>> implements Function1<ScrollTarget, Comparable<?>> {
    public static final TargetOrderKey INSTANCE = new TargetOrderKey();

    public TargetOrderKey() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(ScrollTarget scrollTarget) {
        return scrollTarget.getOrderKey();
    }
}
