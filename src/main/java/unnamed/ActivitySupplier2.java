/*
 * Defers one of two static calls on an activity behind Kotlin's Function0, and which chooses the
 * call.
 */
package unnamed;

import subarea.filepath.axis.dete.talent.ADTConversationListStickerViewPluginNetActivity;
import kotlin.jvm.functions.Function0;

public final class ActivitySupplier2 implements Function0 {

    public final int which;

    public final ADTConversationListStickerViewPluginNetActivity activity;

    public ActivitySupplier2(ADTConversationListStickerViewPluginNetActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // A which of 0 returns callNewAdapter's result. Any other value, negatives included, falls
        // to callNewBinding, and the call is made again on each invoke.
        switch (this.which) {
            case 0:
                return ADTConversationListStickerViewPluginNetActivity.callNewAdapter(this.activity);
            default:
                return ADTConversationListStickerViewPluginNetActivity.callNewBinding(this.activity);
        }
    }
}
