/*
 * Function0 that runs one of nine ClickHandlerHost lookups on a fixed target, chosen by the
 * integer kind given at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SwitchInvoker2 implements Function0 {
    /**
     * Fixed at construction, so each instance always performs the same lookup.
     */
    public final int kind;
    public final ClickHandlerHost target;

    public SwitchInvoker2(ClickHandlerHost clickHandlerHost, int kind) {
        this.kind = kind;
        this.target = clickHandlerHost;
    }

    @Override
    public final Object invoke() {
        // kind picks the lookup on each call. For example, kind 3 runs invokeFindGroup, and any
        // value outside 0 to 7 falls through to invokeFindTitleView.
        switch (this.kind) {
            case 0:
                return ClickHandlerHost.invokeFindRecycler(this.target);
            case 1:
                return ClickHandlerHost.invokeFindActionView(this.target);
            case 2:
                return ClickHandlerHost.invokeFindSvgaPlay(this.target);
            case 3:
                return ClickHandlerHost.invokeFindGroup(this.target);
            case 4:
                return ClickHandlerHost.invokeFindGuideline(this.target);
            case 5:
                return ClickHandlerHost.invokeFindImage(this.target);
            case 6:
                return ClickHandlerHost.invokeFindOpenButton(this.target);
            case 7:
                return ClickHandlerHost.invokeFindContentLayout(this.target);
            default:
                return ClickHandlerHost.invokeFindTitleView(this.target);
        }
    }
}
