package unnamed;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Variable scope in a chain of nested scopes. Lookups fall back through parent until the root
 * scope.
 */
public final class ScopeEnvironment {

    public final HashMap values = new HashMap<>();
    public final HashMap readOnlyNames = new HashMap<>();
    public final ScopeEnvironment parent;
    public final ScopeEvaluator evaluator;

    public ScopeEnvironment(ScopeEnvironment scopeEnvironment, ScopeEvaluator evaluator) {
        this.parent = scopeEnvironment;
        this.evaluator = evaluator;
    }

    public final ScopeEnvironment createChild() {
        return new ScopeEnvironment(this, this.evaluator);
    }

    public final CommandResult evaluate(CommandResult r) {
        return this.evaluator.evaluate(this, r);
    }

    /**
     * Elements are evaluated in index order and the last result is returned. A ControlFlowResult
     * stops the loop and is returned as is, and an empty array yields NONE.
     */
    public final CommandResult evaluateArray(ListValue array) {
        CommandResult result = CommandResult.NONE;
        Iterator iterator = array.indexIterator();
        while (iterator.hasNext()) {
            result = this.evaluator.evaluate(this, array.elementAt(((Integer)iterator.next()).intValue()));
            if (result instanceof ControlFlowResult) {
                break;
            }
        }
        return result;
    }

    /**
     * The nearest scope defining the name wins. A name no scope defines throws
     * IllegalArgumentException.
     */
    public final CommandResult lookup(String name) {
        if (this.values.containsKey(name)) {
            return (CommandResult)this.values.get(name);
        }
        ScopeEnvironment scopeEnvironment = this.parent;
        if (scopeEnvironment != null) {
            return scopeEnvironment.lookup(name);
        }
        throw new IllegalArgumentException(ImageOptions.concat(name, " is not defined"));
    }

    /**
     * Writes to read-only names are silently ignored. A null value removes the local binding,
     * which can expose a parent's binding of the same name.
     */
    public final void setLocal(String name, CommandResult value) {
        if (this.readOnlyNames.containsKey(name)) {
            return;
        }
        if (value != null) {
            this.values.put(name, value);
        } else {
            this.values.remove(name);
        }
    }

    /**
     * The value is set before the name is locked, so a second call for an already read-only name
     * keeps the old value.
     */
    public final void defineReadOnly(String name, CommandResult value) {
        setLocal(name, value);
        this.readOnlyNames.put(name, Boolean.TRUE);
    }

    /**
     * This writes into the nearest scope that already defines the name, or defines it here if none
     * does. The read-only check runs only in the scope that ends up being written.
     */
    public final void assign(String name, CommandResult value) {
        if (!this.values.containsKey(name)) {
            ScopeEnvironment scopeEnvironment = this.parent;
            if (scopeEnvironment != null && scopeEnvironment.isDefined(name)) {
                this.parent.assign(name, value);
                return;
            }
        }
        if (this.readOnlyNames.containsKey(name)) {
            return;
        }
        if (value != null) {
            this.values.put(name, value);
        } else {
            this.values.remove(name);
        }
    }

    /**
     * Only values is consulted; a read-only flag alone does not count as a definition.
     */
    public final boolean isDefined(String name) {
        if (this.values.containsKey(name)) {
            return true;
        }
        ScopeEnvironment scopeEnvironment = this.parent;
        if (scopeEnvironment != null) {
            return scopeEnvironment.isDefined(name);
        }
        return false;
    }
}
