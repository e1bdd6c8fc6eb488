/*
 * Stateless singleton that forwards a maximum text length to a ViewStructure, keeping that
 * platform call in one place.
 */
package unnamed;

import android.view.ViewStructure;

public final class ViewStructureHelper {
    public static final ViewStructureHelper INSTANCE = new ViewStructureHelper();

    private ViewStructureHelper() {
    }

    public final void setMaxTextLength(ViewStructure viewStructure, int n) {
        viewStructure.setMaxTextLength(n);
    }
}
