/*
 * Adapts two static methods of AudioKit6AKDripActivity to a Kotlin Function0: invoke passes the
 * captured activity to the method that caseId selects and returns its result.
 */
package unnamed;

import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import kotlin.jvm.functions.Function0;

public final class ActivityInvoker implements Function0 {
    public final int caseId;
    public final AudioKit6AKDripActivity activity;

    public ActivityInvoker(AudioKit6AKDripActivity audioKit6AKDripActivity, int i) {
        this.caseId = i;
        this.activity = audioKit6AKDripActivity;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects mGoogle$lambda$1; every other value, negatives included, goes to
        // mAvatar$lambda$0.
        switch (this.caseId) {
            case 0:
                return AudioKit6AKDripActivity.mGoogle$lambda$1(this.activity);
            default:
                return AudioKit6AKDripActivity.mAvatar$lambda$0(this.activity);
        }
    }
}
