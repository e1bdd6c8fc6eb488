package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackHolder {
    public final Function1<? super ContentDrawScope, Unit> callback;

    public CallbackHolder(Function1<? super ContentDrawScope, Unit> callback) {
        this.callback = callback;
    }

    /**
     * Drops the wildcard. A callback accepting any supertype of ContentDrawScope also accepts a ContentDrawScope.
     */
    public final Function1<ContentDrawScope, Unit> getCallback() {
        return (Function1<ContentDrawScope, Unit>) this.callback;
    }
}
