/*
 * A zero-argument function that returns GameFoldController's folded value for owner when id is 0,
 * and its unfolded value for any other id.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SwitchInvoker3 implements Function0 {
    public final int id;
    public final GameFoldController owner;

    public SwitchInvoker3(GameFoldController controller, int selector) {
        this.id = selector;
        this.owner = controller;
    }

    @Override
    public final Object invoke() {
        return switch (id) {
            case 0 -> GameFoldController.foldedValue(owner);
            default -> GameFoldController.unfoldedValue(owner);
        };
    }
}
