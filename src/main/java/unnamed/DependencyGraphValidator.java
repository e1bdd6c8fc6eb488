/*
 * Checks a list of Firebase components for dependency cycles. buildGraph turns each component into
 * a GraphNode, files it under a GraphKey for each interface it provides, and links each
 * direct-injection dependency to its providers in both directions. validateGraph then peels off
 * nodes that nothing depends on, one at a time, updating the dependents of what they depend on; if
 * fewer nodes get peeled off than there are components, it throws DependencyCycleException naming
 * the components still wired in.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;
import com.google.firebase.components.Qualified;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DependencyGraphValidator {

    /**
     * Returns normally when no cycle exists. Example: if A depends on B, only A starts without
     * dependents; removing A leaves B without dependents, so removed reaches 2 and matches two
     * components. If A and B depend on each other, no node starts free, removed stays 0 and both
     * are reported.
     */
    public static void validateGraph(List<Component<?>> components) {
        Set<GraphNode> graph = buildGraph(components);
        Set<GraphNode> todo = findLeaves(graph);
        // Counts nodes taken off; compared against components.size() after the loop.
        int removed = 0;

        // Repeatedly strip nodes nothing depends on; whatever is left over sits on a cycle.
        while (!todo.isEmpty()) {
            GraphNode leaf = todo.iterator().next();
            todo.remove(leaf);
            ++removed;
            for (GraphNode dependency : leaf.getDependencies()) {
                // Dropping the leaf from each dependency's dependents set may free that
                // dependency, which then joins the work set.
                dependency.removeDependent(leaf);
                if (dependency.hasNoDependents()) {
                    todo.add(dependency);
                }
            }
        }

        if (removed != components.size()) {
            List<Component<?>> cyclic = new ArrayList<>();
            for (GraphNode node : graph) {
                // A node with dependents but no dependencies is only needed by the cycle and
                // cannot lie on it, so it is left out of the report.
                if (!node.hasNoDependents() && !node.hasNoDependencies()) {
                    cyclic.add(node.getComponent());
                }
            }
            throw new DependencyCycleException(cyclic);
        }
    }

    private static Set<GraphNode> findLeaves(Set<GraphNode> graph) {
        Set<GraphNode> leaves = new HashSet<>();

        for (GraphNode node : graph) {
            if (node.hasNoDependents()) {
                leaves.add(node);
            }
        }

        return leaves;
    }

    /**
     * Returns the distinct nodes of all components; a node filed under several keys appears once
     * because the result is a set.
     */
    private static Set<GraphNode> buildGraph(List<Component<?>> components) {
        Map<GraphKey, Set<GraphNode>> requirements = new HashMap<>(components.size());

        for (Component<?> component : components) {
            GraphNode node = new GraphNode(component);

            for (Qualified<?> provided : component.getProvidedInterfaces()) {
                // The key's flag is true for components that are not values; several providers may
                // share a key only when that flag is set, otherwise a second provider throws
                // IllegalArgumentException.
                GraphKey key = new GraphKey(provided, !component.isValue());
                if (!requirements.containsKey(key)) {
                    requirements.put(key, new HashSet<>());
                }

                Set<GraphNode> providers = requirements.get(key);
                if (!providers.isEmpty() && !GraphKey.isRequired(key)) {
                    throw new IllegalArgumentException("Multiple components provide " + provided + '.');
                }

                providers.add(node);
            }
        }

        for (Set<GraphNode> nodes : requirements.values()) {
            for (GraphNode node : nodes) {
                Component<?> component = node.getComponent();

                for (Dependency dependency : component.getDependencies()) {
                    if (!dependency.isDirectInjection()) {
                        continue;
                    }

                    // A dependency is looked up with its set flag as the key's flag, so it only
                    // matches providers filed with the same flag; no provider means no edge.
                    Set<GraphNode> providers = requirements.get(new GraphKey(dependency.getInterface(), dependency.isSet()));
                    if (providers == null) {
                        continue;
                    }

                    for (GraphNode provider : providers) {
                        node.addDependency(provider);
                        provider.addDependent(node);
                    }
                }
            }
        }

        Set<GraphNode> result = new HashSet<>();
        for (Set<GraphNode> nodes : requirements.values()) {
            result.addAll(nodes);
        }

        return result;
    }

    public static final class GraphKey {
        public final Qualified<?> key;
        public final boolean required;

        public boolean equals(Object p) {
            if (p instanceof GraphKey) {
                GraphKey other = (GraphKey) p;
                return other.key.equals(key) && other.required == required;
            } else {
                return false;
            }
        }

        public int hashCode() {
            return (key.hashCode() ^ 1000003) * 1000003 ^ ((Boolean) required).hashCode();
        }

        private GraphKey(Qualified<?> key, boolean required) {
            this.key = key;
            this.required = required;
        }

        public static boolean isRequired(GraphKey key) {
            return key.required;
        }
    }

    public static final class GraphNode {
        public final HashSet<GraphNode> dependencies = new HashSet<>();
        public final HashSet<GraphNode> dependents = new HashSet<>();
        public final Component<?> component;

        public GraphNode(Component<?> component) {
            this.component = component;
        }

        public void addDependency(GraphNode node) {
            dependencies.add(node);
        }

        public void addDependent(GraphNode node) {
            dependents.add(node);
        }

        public Component<?> getComponent() {
            return component;
        }

        public Set<GraphNode> getDependencies() {
            return dependencies;
        }

        public boolean hasNoDependencies() {
            return dependencies.isEmpty();
        }

        public boolean hasNoDependents() {
            return dependents.isEmpty();
        }

        public void removeDependent(GraphNode node) {
            dependents.remove(node);
        }
    }
}
