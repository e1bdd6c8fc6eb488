package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NamedArgument {
    public final ArgumentSpec argument;
    public final String name;

    public NamedArgument(String name, ArgumentSpec argument) {
        Intrinsics.checkNotNull(name, "name");
        Intrinsics.checkNotNull(argument, "argument");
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
