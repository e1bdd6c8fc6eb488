package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A click of the diamond reward card (DiamondRewardCardKt): kind 0 is the question icon (the rules), 1 the exchange
 * button, 2 the rank panel. A null callbacks object makes the click do nothing. The card's helpers pair the names
 * crosswise: onRankClick runs the exchange callback and onExchangeClick the rank one.
 */
public final class CallbackClickLambda extends Lambda implements Function0 {
    public final GameDialogActions callbacks;
    public final int kind;

    public CallbackClickLambda(GameDialogActions callbacks, int kind) {
        super(0);
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return DiamondRewardCardKt.onClaimClick(this.callbacks);
            case 1:
                return DiamondRewardCardKt.onRankClick(this.callbacks);
            default:
                return DiamondRewardCardKt.onExchangeClick(this.callbacks);
        }
    }
}
