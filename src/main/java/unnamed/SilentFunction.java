/*
 * A command named "silent" that ignores its constructor arguments and, when called, ignores its
 * call arguments and returns itself.
 */
package unnamed;

import java.util.List;

public final class SilentFunction extends NamedCommand{
    public SilentFunction(CommandContext commandContext, String str) {
        super("silent");
    }

    @Override
    public final CommandValue call(CommandArgs commandArgs, List list) {
        return this;
    }
}
