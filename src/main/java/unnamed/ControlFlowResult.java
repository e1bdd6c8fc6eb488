package unnamed;

/**
 * A result that ends a statement list early (break, continue or return): ScopeEnvironment.evaluateArray stops at it
 * and hands it on.
 */
public class ControlFlowResult implements CommandResult {
}
