/*
 * Abstract writer of long and object values into a target object, with two shared implementations,
 * unsafe and safe, created once at class load and handed out by getUnsafe and getSafe.
 */
package unnamed;

public abstract class FieldAccessor {
    public static final UnsafeAccessor unsafeInstance = new UnsafeAccessor(null);
    public static final SafeAccessor safeInstance = new SafeAccessor(null);

    public FieldAccessor(AccessorMarker set) {
    }

    public static FieldAccessor getUnsafe() {
        return unsafeInstance;
    }

    public static FieldAccessor getSafe() {
        return safeInstance;
    }

    public abstract void putLong(Object message, long threadId);

    public abstract void putObject(Object message, Object threadId, long timeoutMs);
}
