package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Merged no-argument lambdas of GiftCustomSection's omitted callbacks (no-ops): 0 onRetry, 1 onDismiss,
 * 2 onLongClick.
 */
public final class CallbackLambdaGroup implements Function0 {

    public final int selector;

    public CallbackLambdaGroup(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return GiftCustomScreenKt.access$GiftCustomSection$lambda$4$lambda$3();
            case 1:
                return GiftCustomScreenKt.access$GiftCustomSection$lambda$6$lambda$5();
            default:
                return GiftCustomScreenKt.access$GiftCustomSection$lambda$8$lambda$7();
        }
    }
}
