/*
 * Declares one getter that exposes a Compose Modifier.Node to callers.
 */
package unnamed;

public interface NodeHolder {
    androidx.compose.ui.Modifier.Node getNode();
}
