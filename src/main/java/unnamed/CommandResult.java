package unnamed;

/**
 * A value of the scripted task runtime that ScopeEnvironment binds to names and its evaluator returns. NONE is the
 * result of evaluating nothing (an empty list of statements).
 */
public interface CommandResult {
    CommandResult NONE = new CommandResult() {
        @Override
        public String toString() {
            return "undefined";
        }
    };
}
