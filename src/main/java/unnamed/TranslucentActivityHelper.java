/*
 * Makes the given activity translucent by calling Activity.setTranslucent(true).
 */
package unnamed;

import android.app.Activity;

public final class TranslucentActivityHelper {
    public static final void makeTranslucent(Activity activity) {
        activity.setTranslucent(true);
    }
}
