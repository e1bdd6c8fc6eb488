/*
 * A Density that also offers a suspending wait that resumes with a Boolean.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.compose.ui.unit.Density;

public interface IdleAwaitable extends Density {
    public abstract Object awaitReady(Continuation<? super Boolean> continuation2);
}
