package unnamed;

import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import kotlin.jvm.functions.Function0;

/**
 * Packs a call behind Function0. The selector picks the call, and target must be the
 * type that case casts to, or invoke throws ClassCastException.
 */
public final class DispatchInvoker implements Function0 {
    public final boolean flag;
    public final int selector;
    public final Object target;

    public DispatchInvoker(boolean flag, Object target, int selector) {
        this.selector = selector;
        this.flag = flag;
        this.target = target;
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs.
     */
    public DispatchInvoker(Object target, boolean flag, int selector) {
        this.selector = selector;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 4:
                return NewDiscoveryViewControllerActivity.flagKeyOf((NewDiscoveryViewControllerActivity) target, flag);
            // No caller builds another selector.
            default:
                throw new IllegalStateException(String.valueOf(selector));
        }
    }
}
