/*
 * Chooses the main coroutine dispatcher once, in the static initializer, from a list of dispatcher
 * factories. loadMainDispatcher keeps the factory with the highest load priority and passes it,
 * with the full list, to tryCreateDispatcher. When there is no factory, or creation returns null,
 * the result of a fallback call is returned instead. A Throwable escaping anywhere also leads to
 * the fallback call, and that call is given the caught Throwable.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatchersKt;
import kotlinx.coroutines.internal.SystemPropsKt;
import kotlin.sequences.SequencesKt;

/**
 * Loads the main dispatcher from the available factories.
 */
public final class MainDispatcherLoader {

    public static final MainCoroutineDispatcher mainDispatcher;

    static {
        MainDispatcherLoader loader = new MainDispatcherLoader();
        SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader", true);
        mainDispatcher = loader.loadMainDispatcher();
    }

    private MainDispatcherLoader() {

    }

    private MainCoroutineDispatcher loadMainDispatcher() {
        try {
            Iterator<MainDispatcherFactory> providers;
            try {
                // The factory list holds only an AndroidDispatcherFactory. A failure while
                // building it is rethrown as ServiceConfigurationError, which the outer catch then
                // turns into the fallback result.
                providers = Arrays.<MainDispatcherFactory>asList(new AndroidDispatcherFactory()).iterator();
            } catch (Throwable e) {
                throw new ServiceConfigurationError(e.getMessage(), e);
            }

            final List<MainDispatcherFactory> factories =
                    SequencesKt.toList(SequencesKt.asSequence(providers));

            // pick the factory with the highest load priority
            MainDispatcherFactory mainFactory = null;
            Iterator<MainDispatcherFactory> candidates = factories.iterator();
            if (candidates.hasNext()) {
                // The first factory is the starting choice; a one-element list never enters the
                // loop.
                mainFactory = candidates.next();
                if (candidates.hasNext()) {
                    int maxPriority = mainFactory.getLoadPriority();
                    do {
                        MainDispatcherFactory candidate = candidates.next();
                        int priority = candidate.getLoadPriority();
                        // The strict comparison keeps the earlier factory on ties. Example:
                        // priorities 2, 5, 5 select the second factory.
                        if (maxPriority < priority) {
                            mainFactory = candidate;
                            maxPriority = priority;
                        }
                    } while (candidates.hasNext());
                }
            }

            if (mainFactory != null) {
                MainCoroutineDispatcher dispatcher = MainDispatchersKt.tryCreateDispatcher(mainFactory, factories);
                if (dispatcher != null) {
                    return dispatcher;
                }
            }
            // Reached when no factory exists or tryCreateDispatcher returned null.
            return MainDispatchersKt.b(null, null, 3, null);

        } catch (final Throwable e) {

            return MainDispatchersKt.b(e, null, 2, null);
        }
    }
}
