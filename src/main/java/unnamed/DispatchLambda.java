package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Merged Function1 lambda; selector picks the body. Its one use, selector 19, is RemoteImage's default transform,
 * which hands the Glide request back unchanged.
 */
public final class DispatchLambda extends Lambda implements Function1 {

    public final int selector;

    public DispatchLambda(int selector) {
        super(1);
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
