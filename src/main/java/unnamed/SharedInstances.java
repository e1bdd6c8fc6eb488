package unnamed;

/**
 * One ListMergeKt is created at class load and shared through getInstance.
 */
public final class SharedInstances {
    public static final ListMergeKt instance;

    static {
        // Touches ProtoDefaults so that it is initialized first.
        ProtoDefaults helper = ProtoDefaults.DEFAULT;
        instance = new ListMergeKt();
    }

    public static ListMergeKt getInstance() {
        return instance;
    }
}
