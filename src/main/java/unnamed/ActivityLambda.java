/*
 * Adapts two static result handlers of LiveAnchorEndReasonConstActivity to a Kotlin Function2.
 * invoke casts its arguments to String and Boolean, then picks the handler by the kind fixed at
 * construction and passes the stored activity along.
 */
package unnamed;

import subarea.filepath.frames.fecth.zipcode.subheader.LiveAnchorEndReasonConstActivity;
import kotlin.jvm.functions.Function2;

public final class ActivityLambda implements Function2 {
    public final int kind;
    public final LiveAnchorEndReasonConstActivity activity;

    public ActivityLambda(LiveAnchorEndReasonConstActivity liveAnchorEndReasonConstActivity, int i) {
        this.kind = i;
        this.activity = liveAnchorEndReasonConstActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        String text = (String) obj;
        // Unboxing fails here on a null or non-Boolean second argument, before either handler
        // runs.
        boolean flag = (Boolean) obj2;
        switch (kind) {
            case 0:
                return LiveAnchorEndReasonConstActivity.onTextResult(activity, text, flag);
            default:
                return LiveAnchorEndReasonConstActivity.onTextResultOther(activity, text, flag);
        }
    }
}
