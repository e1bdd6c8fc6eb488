package unnamed;

/**
 * Evaluates one statement or expression of the scripted task runtime in a scope.
 */
public interface ScopeEvaluator {
    CommandResult evaluate(ScopeEnvironment scope, CommandResult statement);
}
