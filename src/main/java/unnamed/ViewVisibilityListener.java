/*
 * Callbacks for a view that is shown, hidden or recycled, each given the affected view.
 */
package unnamed;

import android.view.View;

public interface ViewVisibilityListener {
    void onShow(View view);
    void onHide(View view);
    void onRecycle(View view);
}
