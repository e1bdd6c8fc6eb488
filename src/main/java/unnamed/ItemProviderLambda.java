package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemProviderLambda extends Lambda<LazyItemProvider> implements Function0<LazyItemProvider> {
    public final ValueProvider<Function0<LazyItemProvider>> provider;

    public ItemProviderLambda(ValueProvider<? extends Function0<? extends LazyItemProvider>> provider) {
        super(0);
        this.provider = (ValueProvider<Function0<LazyItemProvider>>) (ValueProvider) provider;
    }

    @Override
    public final LazyItemProvider invoke() {
        // Reads the state on every call, so it yields the provider from the latest composition.
        return this.provider.getValue().invoke();
    }
}
