/*
 * Prepares a Window and moves it between two TransitionState values, given a view to exclude plus
 * reentry and disable flags.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import androidx.compose.animation.core.TransitionState;

public interface WindowTransitionHandler {
    void prepare(Window window);

    void transition(TransitionState from, TransitionState to, Window window, View exclude, boolean isReentry, boolean forceDisableTransition);
}
