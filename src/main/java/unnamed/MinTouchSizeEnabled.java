/*
 * Zero-argument function that always returns true; MinimumTouchTargetKt passes it to
 * staticCompositionLocalOf as a default factory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MinTouchSizeEnabled extends Lambda<Boolean> implements Function0<Boolean> {
    public static final MinTouchSizeEnabled INSTANCE = new MinTouchSizeEnabled();

    public MinTouchSizeEnabled() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }
}
