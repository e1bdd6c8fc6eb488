package unnamed;

import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import kotlin.jvm.functions.Function0;

/**
 * Builds one of the five lifecycle log keys of a NewDiscoveryViewControllerActivity lazily, behind
 * Function0. The selector picks the key, in the order the activity declares their accessors.
 */
public final class LifecycleEventTask implements Function0 {
    public final NewDiscoveryViewControllerActivity activity;
    public final int selector;

    public LifecycleEventTask(NewDiscoveryViewControllerActivity activity, int selector) {
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return NewDiscoveryViewControllerActivity.taskKeyOf(activity);
            case 1:
                return NewDiscoveryViewControllerActivity.resumeKeyOf(activity);
            case 2:
                return NewDiscoveryViewControllerActivity.suffixKeyOf(activity);
            case 3:
                return NewDiscoveryViewControllerActivity.prefixKeyOf(activity);
            default:
                return NewDiscoveryViewControllerActivity.stateKeyOf(activity);
        }
    }
}
