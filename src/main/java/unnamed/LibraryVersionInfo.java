/*
 * Builds the user-agent text for the component framework. Each injected be2 entry becomes b()/c(),
 * and the entries are joined by single spaces. create and buildInstance take that set from the
 * container and fix it into versionString. Entries from ComponentRegistry.a() are appended on each
 * getUserAgent call.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo implements UserAgentPublisher {
    public final ComponentRegistry provider;
    public final String versionString;

    public LibraryVersionInfo(Set<be2> set, ComponentRegistry componentRegistry) {
        this.versionString = joinEntries(set);
        this.provider = componentRegistry;
    }

    public static UserAgentPublisher create(ComponentContainer componentContainer) {
        return buildInstance(componentContainer);
    }

    public static Component<UserAgentPublisher> registration() {
        return Component.builder(UserAgentPublisher.class).add(Dependency.setOf(be2.class)).factory(new ComponentRegistrarDispatcher(1)).build();
    }

    private static UserAgentPublisher buildInstance(ComponentContainer componentContainer) {
        return new LibraryVersionInfo(componentContainer.setOf(be2.class), ComponentRegistry.a());
    }

    /**
     * Order follows the set's iterator, and a space goes only between entries. Two entries give
     * for example "x/1 y/2", and an empty set gives an empty string.
     */
    private static String joinEntries(Set<be2> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<be2> it = set.iterator();
        while (it.hasNext()) {
            be2 next = it.next();
            sb.append(next.b());
            sb.append('/');
            sb.append(next.c());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getUserAgent() {
        ComponentRegistry componentRegistry = this.provider;
        // The registry's b() set is read on every call rather than stored. When it is empty, the
        // fixed string is returned without a trailing space.
        if (componentRegistry.b().isEmpty()) {
            return this.versionString;
        }
        return this.versionString + ' ' + joinEntries(componentRegistry.b());
    }
}
