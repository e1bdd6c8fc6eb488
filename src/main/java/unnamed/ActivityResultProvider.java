/*
 * Wraps one of two static factories on the protocol activity as a Kotlin no-argument function, so
 * a caller can put off building the value until invoke runs; the kind given at construction picks
 * the factory.
 */
package unnamed;

import subarea.filepath.axis.dete.talent.bilateral.zhaokao.QAvatarPendantDIYManagerProtocolActivity;
import kotlin.jvm.functions.Function0;

public final class ActivityResultProvider implements Function0 {
    public final int kind;
    public final QAvatarPendantDIYManagerProtocolActivity activity;

    public ActivityResultProvider(QAvatarPendantDIYManagerProtocolActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        // Kind 0 selects the primary factory, and every other value, negatives included, falls to
        // the secondary one.
        switch (this.kind) {
            case 0: {
                return QAvatarPendantDIYManagerProtocolActivity.createPrimaryValue(this.activity);
            }
            default: {
                return QAvatarPendantDIYManagerProtocolActivity.createSecondaryValue(this.activity);
            }
        }
    }
}
