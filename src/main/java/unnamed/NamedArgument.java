/*
 * Pairs a navigation argument with its name. The constructor rejects a null name or argument
 * through Kotlin's null checks, and both fields stay fixed afterwards.
 */
package unnamed;

import androidx.navigation.NavArgument;
import kotlin.jvm.internal.Intrinsics;

public final class NamedArgument {
    public final NavArgument argument;
    public final String name;

    public NamedArgument(String name, NavArgument argument) {
        Intrinsics.checkNotNull(name, "name");
        Intrinsics.checkNotNull(argument, "argument");
        this.name = name;
        this.argument = argument;
    }

    public final String getName() {
        return this.name;
    }

    public final NavArgument getArgument() {
        return this.argument;
    }
}
