/*
 * Keeps a view shifted vertically by offsetTop from the position captured at layout, and cancels
 * any horizontal drift. captureLayout must run after each layout pass so the baseline is current;
 * setOffsetTop then reapplies the offset only when the value changes.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.view.View;

public final class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int offsetTop;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void applyOffsets() {
        int topBefore = this.view.getTop();
        // Moves by the gap between the wanted and current offset, e.g. layoutTop 100, top 110 and
        // offsetTop 30 move the view by 20.
        ViewCompat.offsetTopAndBottom(this.view, this.offsetTop - (topBefore - this.layoutTop));
        int leftBefore = this.view.getLeft();
        ViewCompat.offsetLeftAndRight(this.view, 0 - (leftBefore - this.layoutLeft));
    }

    public int getLayoutTop() {
        return this.layoutTop;
    }

    public int getOffsetTop() {
        return this.offsetTop;
    }

    public void captureLayout() {
        this.layoutTop = this.view.getTop();
        this.layoutLeft = this.view.getLeft();
    }

    public boolean setOffsetTop(int offsetTop) {
        if (this.offsetTop == offsetTop) {
            return false;
        }
        this.offsetTop = offsetTop;
        applyOffsets();
        return true;
    }
}
