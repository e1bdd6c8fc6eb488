/*
 * Supplies a shared no-op callback for TextFieldValue. The typed invoke ignores its argument, and
 * the generic invoke casts its argument, delegates to the typed one and returns Unit, so INSTANCE
 * can serve as a default value-change callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.input.TextFieldValue;

/** 空回调 */
public final class EmptyCallback extends Lambda implements Function1 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(1);
    }

    public final void invoke(TextFieldValue it) {
    }

    @Override
    public Object invoke(Object p1) {
        this.invoke((TextFieldValue) p1);
        return Unit.INSTANCE;
    }
}
