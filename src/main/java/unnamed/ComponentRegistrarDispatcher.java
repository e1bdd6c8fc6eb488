/*
 * Acts as one ComponentFactory for several registrars: the int given at construction picks which
 * static factory method builds the component when the container calls create. Each index from 0 to
 * 9 maps to one fixed call, and every other value falls through to the transport registrar.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.google.firebase.components.ComponentFactory;

public final class ComponentRegistrarDispatcher implements ComponentFactory {
    /**
     * Fixed for the object's life, and the only input that decides which branch create takes.
     */
    public final int index;

    public ComponentRegistrarDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object create(ComponentContainer container) {
        return switch (this.index) {
            case 0 -> AbtRegistrar.a(container);
            case 1 -> LibraryVersionInfo.create(container);
            case 2 -> ExecutorsRegistrar.g(container);
            case 3 -> ExecutorsRegistrar.e(container);
            case 4 -> ExecutorsRegistrar.a(container);
            case 5 -> ExecutorsRegistrar.d(container);
            case 6 -> FirebaseInstallationsRegistrar.a(container);
            case 7 -> FirebaseMessagingRegistrar.a(container);
            case 8 -> FirebasePerfRegistrar.a(container);
            case 9 -> FirebaseSessionsRegistrar.a(container);
            // Negative values and anything above 9 also land here, so index 10 and index -1 both
            // return the transport registrar's result.
            default -> TransportRegistrar.a(container);
        };
    }
}
