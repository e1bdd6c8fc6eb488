/*
 * Abstract base for a coroutine context element that stores its own key. Subclasses pass the key
 * to the constructor and getKey returns it. fold, get, minusKey and plus forward to the
 * CoroutineContext.Element interface's default implementations. Those compare a requested key with
 * this stored key, so the element behaves as a single-entry context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public abstract class ContextElement implements CoroutineContext.Element {

    public final CoroutineContext.Key<?> elementKey;

    /**
     * The key is fixed at construction and cannot be changed, so lookups by key always match the
     * same element.
     */
    public ContextElement(@NotNull CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.elementKey = key;
    }

    @Override
    public <R> R fold(R n_r, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        return DefaultImpls.fold(this, n_r, function2);
    }

    @Override
    @Nullable
    public <E extends CoroutineContext.Element> E get(@NotNull CoroutineContext.Key<E> key) {
        return DefaultImpls.get(this, key);
    }

    @Override
    @NotNull
    public CoroutineContext.Key<?> getKey() {
        return this.elementKey;
    }

    @Override
    @NotNull
    public CoroutineContext minusKey(@NotNull CoroutineContext.Key<?> key) {
        return DefaultImpls.minusKey(this, key);
    }

    @Override
    @NotNull
    public CoroutineContext plus(@NotNull CoroutineContext coroutineContext) {
        return DefaultImpls.plus(this, coroutineContext);
    }
}
