/*
 * A base class whose fallback is always null and whose priority is always 0.
 */
package unnamed;

public abstract class NullResultBase implements Prioritized {

    public interface Callback {
    }

    public final Callback getFallback() {
        return null;
    }

    @Override
    public final int getPriority() {
        return 0;
    }
}
