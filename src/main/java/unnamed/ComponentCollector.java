/*
 * Wraps Firebase component factories so that each named component is created inside a trace
 * section labelled with its name.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.tracing.FirebaseTrace;

import java.util.ArrayList;
import java.util.List;

public final class ComponentCollector implements ComponentRegistrarProcessor {
    public static Object createTraced(String str, Component componentBuilder, ComponentContainer componentContainer) {
        return invokeTraced(str, componentBuilder, componentContainer);
    }

    /**
     * The finally block pops the trace even when the factory throws, so every push is matched by a
     * pop.
     */
    private static Object invokeTraced(String str, Component componentBuilder, ComponentContainer componentContainer) {
        try {
            FirebaseTrace.pushTrace(str);
            return componentBuilder.getFactory().create(componentContainer);
        } finally {
            FirebaseTrace.popTrace();
        }
    }

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        // The registrar's component order is kept. Components with a null name are added
        // unchanged, and named ones get a TracingFactory built from the name and the original
        // component.
        ArrayList arrayList = new ArrayList();
        for (Component<?> componentBuilder : componentRegistrar.getComponents()) {
            final String name = componentBuilder.getName();
            if (name != null) {
                componentBuilder = componentBuilder.withFactory(new TracingFactory(0, name, componentBuilder));
            }
            arrayList.add(componentBuilder);
        }
        return arrayList;
    }
}
