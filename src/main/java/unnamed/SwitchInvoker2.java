package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A single Function0 covering nine lookups on the same ClickHandlerHost. kind selects which lookup
 * runs.
 */
public final class SwitchInvoker2 implements Function0 {
    public final int kind;
    public final ClickHandlerHost target;

    public SwitchInvoker2(ClickHandlerHost clickHandlerHost, int kind) {
        this.kind = kind;
        this.target = clickHandlerHost;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 7 pick fixed lookups. Any other value, including 8 and negatives, falls
        // through to findTitleOf.
        switch (this.kind) {
            case 0:
                return ClickHandlerHost.findRecyclerOf(this.target);
            case 1:
                return ClickHandlerHost.findActionViewOf(this.target);
            case 2:
                return ClickHandlerHost.findSvgaPlayOf(this.target);
            case 3:
                return ClickHandlerHost.findGroupOf(this.target);
            case 4:
                return ClickHandlerHost.findGuidelineOf(this.target);
            case 5:
                return ClickHandlerHost.findImageOf(this.target);
            case 6:
                return ClickHandlerHost.findOpenButtonOf(this.target);
            case 7:
                return ClickHandlerHost.findContentOf(this.target);
            default:
                return ClickHandlerHost.findTitleOf(this.target);
        }
    }
}
