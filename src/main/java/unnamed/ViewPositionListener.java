/*
 * Single-method listener that receives a View and two float values through onViewScrolled.
 */
package unnamed;

import android.view.View;

public interface ViewPositionListener {
    void onViewScrolled(View view, float f, float f2);
}
