/*
 * Joins a Compose MutableState with a CoroutineScope, so one object both holds a value and can
 * launch coroutines.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public interface ValueSource<T> extends MutableState<T>, CoroutineScope {
}
