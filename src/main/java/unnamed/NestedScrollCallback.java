/*
 * A nested scroll host that also accepts nested scroll dispatches from a child view.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallback extends NestedScrollHost {
    void dispatchNestedScroll(View view, int i, int i2, int i3, int i4, int i5, int[] iArr);
}
