package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Merged no-argument lambda; selector picks the body. Its one use, selector 29, is GiftCustomSection's default
 * onClick (a no-op).
 */
public final class ActionLambdaGroup implements Function0 {

    public final int selector;

    public ActionLambdaGroup(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        return GiftCustomScreenKt.access$GiftCustomSection$lambda$2$lambda$1();
    }
}
