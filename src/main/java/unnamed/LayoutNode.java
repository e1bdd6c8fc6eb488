/*
 * Contract for a tree node that exposes its children, its parent, its configuration and whether it
 * is expanded.
 */
package unnamed;

import java.util.List;

public interface LayoutNode extends Node {
    List<LayoutNode> getChildren();

    NodeConfig getConfig();

    LayoutNode getParent();

    boolean isExpanded();
}
