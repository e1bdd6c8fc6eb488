/*
 * Adapts two AnnouncementDialog static callbacks to a Kotlin two-argument function, passing the
 * bound dialog plus a String and a Boolean.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PairInvoker2 implements Function2 {
    // Selects which dialog callback invoke() forwards to.
    public final int selector;
    public final AnnouncementDialog target;

    public PairInvoker2(AnnouncementDialog announcementDialog, int i) {
        this.selector = i;
        this.target = announcementDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any selector other than 0 goes to onSaveResult. Case 0 unboxes the Boolean, so a null
        // second argument throws there, while onSaveResult receives it boxed.
        switch (this.selector) {
            case 0:
                return AnnouncementDialog.checkAnnouncement(this.target, (String) obj, ((Boolean) obj2).booleanValue());
            default:
                return AnnouncementDialog.onSaveResult(this.target, (String) obj, (Boolean) obj2);
        }
    }
}
