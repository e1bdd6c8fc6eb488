/*
 * Static helpers that read and write the content-change-type bit flags of an AccessibilityEvent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventHelper {

    /**
     * Suppresses the lint warning that the returned int is not one of the declared change-type
     * constants.
     */
    @SuppressLint("WrongConstant")
    public static int getChangeTypes(AccessibilityEvent event) {
        return event.getContentChangeTypes();
    }

    public static void setChangeTypes(AccessibilityEvent event, int changeTypes) {
        event.setContentChangeTypes(changeTypes);
    }
}
