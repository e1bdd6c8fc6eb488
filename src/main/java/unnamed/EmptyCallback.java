package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 空回调 */
public final class EmptyCallback extends Lambda implements Function1 {
    /**
     * Shared no-op value callback; ignores the value and always returns Unit.
     */
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(1);
    }

    public final void invoke(FieldValue it) {
    }

    @Override
    public Object invoke(Object p1) {
        this.invoke((FieldValue) p1);
        return Unit.INSTANCE;
    }
}
