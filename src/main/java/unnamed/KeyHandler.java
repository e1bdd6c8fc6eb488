/*
 * A Compose node that gets key presses and releases, answering each with a boolean.
 */
package unnamed;

import android.view.KeyEvent;
import androidx.compose.ui.node.DelegatableNode;

public interface KeyHandler extends DelegatableNode {
    boolean onKeyPress(KeyEvent event);

    boolean onKeyRelease(KeyEvent event);
}
