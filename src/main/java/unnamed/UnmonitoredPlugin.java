/*
 * A NamedCommand registered under the name "unmonitored". Its constructor ignores both arguments,
 * and execute ignores its inputs and returns the command itself as the result.
 */
package unnamed;

import java.util.List;

public final class UnmonitoredPlugin extends NamedCommand {
    public UnmonitoredPlugin(CommandContext context, String type) {
        super("unmonitored");
    }

    @Override
    public final CommandResult execute(CommandArgs args, List plugins) {
        return this;
    }
}
