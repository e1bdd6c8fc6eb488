/*
 * Applies a stored config to a manager when run: applyConfig goes first, then updateOptions with
 * the config's options, both on the manager and config captured at construction.
 */
package unnamed;

public final class CallbackRunnable3 implements Runnable {
    public final DataCollectionConfig config;
    public final DataCollectionManager manager;

    public CallbackRunnable3(DataCollectionManager manager, DataCollectionConfig config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public final void run() {
        DataCollectionManager manager = this.manager;
        DataCollectionConfig config = this.config;
        DataCollectionManager.applyConfig(manager, config);
        manager.updateOptions(config.options);
    }
}
