/*
 * Pairs a Compose text Placeholder with a composable content function that takes a String, so both
 * travel together as one value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.Placeholder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NamedContentPair {

    public final Placeholder scope;
    public final Function3<String, Composer, Integer, Unit> content;

    /**
     * The wildcard parameter type is narrowed with an unchecked cast; the function only receives
     * these arguments, so one declared for supertypes can still be called with them.
     */
    public NamedContentPair(Placeholder scope, Function3<? super String, ? super Composer, ? super Integer, Unit> content) {
        this.scope = scope;
        this.content = (Function3<String, Composer, Integer, Unit>) content;
    }

    public final Function3<String, Composer, Integer, Unit> getContent() {
        return content;
    }

    public final Placeholder getScope() {
        return scope;
    }

}
