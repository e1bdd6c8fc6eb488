/*
 * A Compose modifier element that exposes its backing ElementNode.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public interface ModifierNodeHost extends Modifier.Element {
    ElementNode getNode();
}
