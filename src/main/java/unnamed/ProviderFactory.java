/*
 * Builds Firebase library-version components, one from a fixed name and version string, the other
 * from a name plus a KeyResolver that derives the value from a Context.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import android.content.Context;

public final class ProviderFactory {

    public static Component<?> createLookup(
            String contractName, String providerTarget) {
        return LibraryVersionComponent.create(contractName, providerTarget);
    }

    public static Component<?> createContextProvider(
            String module, KeyResolver<Context> keyResolver) {
        // The method reference adapts KeyResolver to the extractor type that fromContext expects.
        return LibraryVersionComponent.fromContext(module, keyResolver::resolveKey);
    }

    public interface KeyResolver<T> {
        String resolveKey(T t);
    }
}
