package unnamed;

public final class NamedArgument {
    public final ArgumentSpec argument;
    public final String name;

    public NamedArgument(String name, ArgumentSpec argument) {
        ArgChecks.checkNotNull(name, "name");
        ArgChecks.checkNotNull(argument, "argument");
        this.name = name;
        this.argument = argument;
    }

    public final String getName() {
        return this.name;
    }

    public final ArgumentSpec getArgument() {
        return this.argument;
    }
}
