/*
 * Node contract for semantics: reports whether descendant semantics are merged or cleared, and
 * writes its own properties into a receiver.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public interface SemanticsNodeInfo extends NodeHolder {
    boolean getShouldMergeDescendantSemantics();

    boolean getShouldClearDescendantSemantics();

    void applySemantics(SemanticsPropertyReceiver receiver);
}
