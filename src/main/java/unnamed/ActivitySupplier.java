/*
 * Function0 whose invoke dispatches on the kind fixed at construction: 0 calls
 * ComposeContentHolder.finishActivity, 1 calls resumeLoading, and any other value calls
 * pauseLoading, each with the stored activity, returning that call's result.
 */
package unnamed;

import subarea.filepath.frames.launguage.bach.current.UMComCountEventActivity;
import subarea.filepath.frames.launguage.bach.current.ComposeContentHolder;
import kotlin.jvm.functions.Function0;

public final class ActivitySupplier implements Function0
{

    public final int kind;

    public final UMComCountEventActivity activity;

    public ActivitySupplier(UMComCountEventActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind)
        {
            case 0:
                return ComposeContentHolder.finishActivity(activity);
            case 1:
                return ComposeContentHolder.resumeLoading(activity);
            // Negative kinds and kinds above 1 also land here.
            default:
                return ComposeContentHolder.pauseLoading(activity);
        }
    }
}
