/*
 * Message-info source that supports no class: isSupported always returns false and messageInfoFor
 * always throws IllegalStateException, so callers must check isSupported first.
 */
package unnamed;

public final class NoFactoryProvider implements MessageInfoSource {

    @Override
    public final MessageInfoData messageInfoFor(Class clazz) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isSupported(Class clazz) {
        return false;
    }
}
