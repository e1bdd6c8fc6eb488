package unnamed;

import android.view.KeyEvent;

/**
 * Press and release arrive as separate callbacks for the same node.
 */
public interface KeyHandler extends NodeDelegate {
    boolean onKeyPress(KeyEvent event);

    boolean onKeyRelease(KeyEvent event);
}
