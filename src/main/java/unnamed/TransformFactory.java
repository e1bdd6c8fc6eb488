package unnamed;

public final class TransformFactory {
    public static wg1 create(ur2 source) {
        // Returns null for every source, so callers must handle a null transform.
        return null;
    }
}
