/*
 * Paints an ActionBarContainer's backgrounds by reading the container's fields on each call, so it
 * follows changes without being rebuilt. In split mode only the split background is drawn;
 * otherwise the main background is drawn, then the stacked one while the container is stacked. The
 * outline comes from the same split or main choice, and the stacked background never adds to it.
 * Alpha and color filter calls are ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public void draw(Canvas canvas) {
        ActionBarContainer container = this.container;
        // Split mode replaces both the main and the stacked backgrounds, and a null background
        // draws nothing.
        if (container.mIsSplit) {
            Drawable d = container.mSplitBackground;
            if (d != null) {
                d.draw(canvas);
            }

        } else {
            Drawable d = container.mBackground;
            if (d != null) {
                d.draw(canvas);
            }
            Drawable stacked = container.mStackedBackground;
            if (stacked != null) {
                // The stacked layer comes after the main one so it paints over it, and only while
                // mIsStacked is set.
                if (container.mIsStacked) {
                    stacked.draw(canvas);
                }

            }

        }
    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN, so callers can assume neither opacity nor transparency.
        return 0;
    }

    @Override
    public void getOutline(Outline outline) {
        ActionBarContainer container = this.container;
        if (container.mIsSplit) {
            Drawable d = container.mSplitBackground;
            if (d != null) {
                OutlineCompat.getOutline(d, outline);
            }
        } else {
            Drawable d = container.mBackground;
            if (d != null) {
                OutlineCompat.getOutline(d, outline);
            }
        }
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Single static entry point that delegates to the drawable's own outline.
     */
    public static final class OutlineCompat {
        public static void getOutline(Drawable drawable, Outline outline) {
            drawable.getOutline(outline);
        }
    }
}
