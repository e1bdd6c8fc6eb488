/*
 * Base for components that register with their owner when constructed and start the owner when
 * initialized. initialize runs onInit and then starts the owner. Both initializing methods reject
 * a call once initialized is set.
 */
package unnamed;

public abstract class InitializableBase extends ContextualServiceWrapper {
    public boolean initialized;

    public InitializableBase(ServiceHost owner) {
        super(owner);
        this.owner.registerComponent();
    }

    public abstract boolean isPrepared();

    public void onInit() {

    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initializeIfNeeded() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // When isPrepared is true nothing happens and the flag stays false, so initialize can
        // still be called later.
        if (!isPrepared()) {
            owner.start();
            initialized = true;
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInit();
        owner.start();
        initialized = true;
    }

    public final boolean isInitialized() {
        return initialized;
    }
}
