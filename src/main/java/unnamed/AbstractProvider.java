package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Declares no members of its own; subclasses supply everything CoroutineScope requires.
 */
public abstract class AbstractProvider
        implements CoroutineScope {
    public AbstractProvider() {
    }
}
