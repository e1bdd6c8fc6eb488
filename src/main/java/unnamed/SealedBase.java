/*
 * Abstract base that outside code can build only through the marker-taking constructor, which
 * calls the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SealedBase<T> {
    public SealedBase(DefaultConstructorMarker marker) {
        this();
    }

    private SealedBase() {
    }
}
