package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A button's click handler that runs the action it was built with.
 */
public final class ActionLambda implements Function0<Unit> {
    public final Function0<Unit> action;
    public final int kind;

    public ActionLambda(Function0<Unit> action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
