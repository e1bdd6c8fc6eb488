/*
 * Compose effect body: on entering composition it installs a new LazyLayoutController on the
 * ItemListBuilder3, built from the captured item provider holder, subcompose holder and scheduler.
 * The DisposeHandle it returns clears that controller again when the effect leaves or its keys
 * change.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.DisposableEffectScope;

public final class AttachLambda extends Lambda<DisposableHandle> implements Function1<DisposableEffectScope, DisposableHandle> {
    public final ItemListBuilder3 builder;
    public final ItemProviderHolder holder;
    public final SubcomposeLayoutHolder subcomposeHolder;
    public final ItemRange prefetchScheduler;

    public AttachLambda(ItemListBuilder3 builder, ItemProviderHolder itemProviderHolder, SubcomposeLayoutHolder subcomposeLayoutHolder, ItemRange itemRange) {
        super(1);
        this.builder = builder;
        this.holder = itemProviderHolder;
        this.subcomposeHolder = subcomposeLayoutHolder;
        this.prefetchScheduler = itemRange;
    }

    @Override
    public final DisposableHandle invoke(DisposableEffectScope disposableEffectScope) {
        // A fresh controller is built on every run, so a restart after a key change replaces the
        // previous one.
        this.builder.setController(new LazyLayoutController(this.holder, this.subcomposeHolder, this.prefetchScheduler));
        return new DisposeHandle(this.builder);
    }
}
