package unnamed;

/**
 * Makes the scope that one command runs in, with its result bound in that scope.
 */
public interface ScopeProvider {
    ScopeEnvironment createScope(CommandResult highLayer);
}
