package unnamed;

public final class TaskFactory implements ScopeProvider {
    public final ScopeEnvironment factory;
    public final String key;

    public TaskFactory(ScopeEnvironment factory, String key) {
        this.factory = factory;
        this.key = key;
    }

    /**
     * Each call makes a new child scope and binds highLayer under key in that child.
     */
    @Override
    public final ScopeEnvironment createScope(CommandResult highLayer) {
        ScopeEnvironment liquidLayer = factory.createChild();
        liquidLayer.setLocal(key, highLayer);
        return liquidLayer;
    }
}
