/*
 * Evaluates AND, NOT and OR over operands that arrive unevaluated in the argument list and are
 * evaluated through the scope. The constructor adds the three names to the inherited commands
 * list, and execute picks a branch by the ordinal of the looked-up command. AND and OR
 * short-circuit and return an operand's own result, while NOT returns a new BooleanResult.
 */
package unnamed;

import java.util.List;
import com.google.android.gms.common.api.BooleanResult;

public final class LogicalOperatorsFunction extends CommandHandler {
    public LogicalOperatorsFunction() {
        super();
        this.commands.add(CommandName.AND);
        this.commands.add(CommandName.NOT);
        this.commands.add(CommandName.OR);
    }

    @Override
    public final CommandResult execute(String str, ScopeEnvironment scope, List list) {
        CommandName defaultCommand = CommandName.ADD;
        // Dispatch on the command's ordinal: AND, NOT or OR
        int ordinal = CommandLookup.fromString(str).ordinal();
        if (ordinal == 1) {
            CommandResult result = scope.evaluate((CommandResult) HashUtils2.requireArgument(CommandName.AND, 2, list, 0));
            if (!result.isTruthy()) {
                // A falsy first operand ends AND without evaluating the second one; for example, a
                // false left side returns that same false result.
                return result;
            }
            return scope.evaluate((CommandResult) list.get(1));
        }
        if (ordinal == 47) {
            CommandResult result = scope.evaluate((CommandResult) HashUtils2.requireArgument(CommandName.NOT, 1, list, 0));
            return new BooleanResult(!result.isTruthy());
        } else if (ordinal != 50) {
            // Any other ordinal goes to the inherited handleUnknown with the raw command string.
            return this.handleUnknown(str);
        } else {
            CommandResult result = scope.evaluate((CommandResult) HashUtils2.requireArgument(CommandName.OR, 2, list, 0));
            if (result.isTruthy()) {
                return result;
            }
            return scope.evaluate((CommandResult) list.get(1));
        }
    }
}
