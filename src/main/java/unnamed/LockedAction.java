package unnamed;

public abstract class LockedAction {
    public final TaskScope scope;

    public LockedAction(TaskScope taskScope) {
        this.scope = taskScope;
    }

    // Runs the action under the holder's lock, only while the holder's current scope is this action's scope.
    public final void runIfCurrent(ScopeHolder holder) {
        ScopeHolder.getLock(holder).lock();
        try {
            if (ScopeHolder.getCurrentScope(holder) == this.scope) {
                // The scope check and execute() happen under a single lock hold, so the holder's
                // scope cannot change between them.
                execute();
            }
        } finally {
            ScopeHolder.getLock(holder).unlock();
        }
    }

    public abstract void execute();
}
