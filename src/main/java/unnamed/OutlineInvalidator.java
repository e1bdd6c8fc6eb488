/*
 * Singleton whose refreshOutline asks the view to recompute its outline through
 * View.invalidateOutline and then returns true.
 */
package unnamed;

import android.view.View;

public final class OutlineInvalidator {
    public static final OutlineInvalidator INSTANCE = new OutlineInvalidator();

    private OutlineInvalidator() {
    }

    public final boolean refreshOutline(View view) {
        view.invalidateOutline();
        return true;
    }
}
