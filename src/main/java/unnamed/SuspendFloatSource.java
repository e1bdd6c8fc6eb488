/*
 * Declares one suspending call that takes a ScrollScope and a float and resumes with a Float.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.compose.foundation.gestures.ScrollScope;

public interface SuspendFloatSource {
    Object awaitValue(ScrollScope transformer, float f, Continuation<? super Float> continuation2);
}
