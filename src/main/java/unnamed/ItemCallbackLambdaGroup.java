package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Merged one-argument lambdas of GiftCustomSection's omitted item callbacks (no-ops): 15 onItemSelect (an index),
 * 16 onItemChange, 17 onItemRemove, 18 onItemDismiss (a GiftItem each).
 */
public final class ItemCallbackLambdaGroup implements Function1 {

    public final int selector;

    public ItemCallbackLambdaGroup(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 15:
                return GiftCustomScreenKt.access$GiftCustomSection$lambda$10$lambda$9(((Number) obj).intValue());
            case 16:
                return GiftCustomScreenKt.access$GiftCustomSection$lambda$12$lambda$11((GiftItem) obj);
            case 17:
                return GiftCustomScreenKt.access$GiftCustomSection$lambda$14$lambda$13((GiftItem) obj);
            default:
                return GiftCustomScreenKt.access$GiftCustomSection$lambda$16$lambda$15((GiftItem) obj);
        }
    }
}
