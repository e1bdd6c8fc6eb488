/*
 * Zero-argument function that yields the minimum touch target size, Dimens.ofInt(48). invoke boxes
 * that value for callers that expect an Object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MinTouchSizeDp extends Lambda implements Function0 {
    public static final MinTouchSizeDp INSTANCE = new MinTouchSizeDp();

    public MinTouchSizeDp() {
        super(0);
    }

    public final float minimumSize() {
        return Dimens.ofInt(48);
    }

    @Override
    public Object invoke() {
        return Dimens.box(minimumSize());
    }
}
