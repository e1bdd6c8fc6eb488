package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The input field's length-checked change callback: a text no longer than the limit goes on to
 * onValueChange; a longer one is dropped, so the field keeps its text.
 */
public final class ValueChangeLambda implements Function1<String, Unit> {
    public final int limit;
    public final Function1<String, Unit> onValueChange;
    public final int kind;

    public ValueChangeLambda(int limit, Function1<String, Unit> onValueChange, int kind) {
        this.limit = limit;
        this.onValueChange = onValueChange;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String value) {
        if (value.length() <= this.limit) {
            this.onValueChange.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
