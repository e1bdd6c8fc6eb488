/*
 * Function that always defers to the newest item-provider lambda held in a Compose State, so a
 * holder built once still sees later providers.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemProviderLambda extends Lambda<LazyLayoutItemProvider> implements Function0<LazyLayoutItemProvider> {
    public final State<Function0<LazyLayoutItemProvider>> provider;

    public ItemProviderLambda(State<? extends Function0<? extends LazyLayoutItemProvider>> provider) {
        super(0);
        // The double cast only drops the wildcard bounds; generics are erased, so no runtime check
        // happens here.
        this.provider = (State<Function0<LazyLayoutItemProvider>>) (State) provider;
    }

    @Override
    public final LazyLayoutItemProvider invoke() {
        return this.provider.getValue().invoke();
    }
}
