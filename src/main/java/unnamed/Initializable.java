/*
 * Base for hosted components that are initialized at most once. The constructor reports creation
 * to the host, and initialize runs the onInitialize hook, reports to the host, and only then sets
 * the flag. initializeIfNeeded marks the component ready without the hook only when
 * needsInitialization returns false; otherwise it does nothing. Both entry points throw once the
 * flag is set.
 */
package unnamed;

public abstract class Initializable extends HostedComponent {
    public boolean initialized;

    public Initializable(ComponentHost owner) {
        super(owner);
        host.onComponentCreated();
    }

    public final void checkInitialized() {
        if (isInitialized()) {
            return;
        }
        throw new IllegalStateException("Not initialized");
    }

    public abstract boolean needsInitialization();

    public void onInitialize() {
    }

    public final void initializeIfNeeded() {
        if (!this.initialized) {
            if (!needsInitialization()) {
                host.onComponentInitialized();
                this.initialized = true;
                return;
            }
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The hook runs before the flag is set, so isInitialized stays false while it runs.
        onInitialize();
        host.onComponentInitialized();
        this.initialized = true;
    }
}
