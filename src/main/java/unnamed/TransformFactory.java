package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransformFactory {
    public static Function1 create(ur2 source) {
        // Returns null for every source, so callers must handle a null transform.
        return null;
    }
}
