/*
 * Contract for a handler that is fed key events, a callback, result items, a mode and six modifier
 * flags; @Keep stops shrinking from removing it.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;
import androidx.annotation.Keep;

@Keep
public interface KeyEventHandler {
    void dispatchKeyEvent(KeyEvent keyEvent);

    void setCallback(KeyCallback callback);

    void setItems(List<? extends ResultListener2> list);

    void setMode(int i);

    void setModifiers(boolean z, boolean z1, boolean z2, boolean z3, boolean z4, boolean z5);
}
