package unnamed;

import com.google.firebase.components.ComponentContainer;
import android.content.Context;

public final class ProviderFactory {

    public static LibraryVersion create(String contractName, KeyResolver keyResolver,
            ComponentContainer ctx) {
        return createWithContext(contractName, keyResolver, ctx);
    }

    public static Component<?> createLookup(
            String contractName, String providerTarget) {
        return Component.intoSet(
                LibraryVersion.create(contractName, providerTarget), LibraryVersion.class);
    }

    /**
     * The required Context dependency is declared so that the container can supply the Context
     * that keyResolver reads.
     */
    public static Component<?> createContextProvider(
            String module, KeyResolver<Context> keyResolver) {
        return Component
                .intoSetBuilder(LibraryVersion.class)
                .add(Dependency.required(Context.class))
                .factory(new IndexedComponentFactory(1, module, keyResolver))
                .build();
    }

    /**
     * The container must hold a Context, which is handed to keyResolver to produce the key.
     */
    private static LibraryVersion createWithContext(
            String module, KeyResolver keyResolver, ComponentContainer c) {
        Context context = (Context) c.get(Context.class);
        return LibraryVersion.create(module, keyResolver.resolveKey(context));
    }

    public interface KeyResolver<T> {
        String resolveKey(T t);
    }
}
