/*
 * Scales the selected tab of a tab strip by scaleFactor, and blends that scale between the current
 * tab and the next one while a pager scrolls. updateScale derives the factor and applies it to the
 * current tab. onPageScrolled shares it between two tabs. onPageSelected resets the tab recorded
 * in currentPage to 1.0 and then records the new position.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import subarea.filepath.frames.recoginition.jastor.MessageBubbleAttachmentBuilderLayout;

import unnamed.IndexUtils;

public class ModuleSKUDetail25PublishCatalogLoadingViewLayout extends MessageBubbleAttachmentBuilderLayout {
    public float scaleFactor;
    public int currentPage;

    public ModuleSKUDetail25PublishCatalogLoadingViewLayout(Context context) {
        this(context, null);
    }

    public ModuleSKUDetail25PublishCatalogLoadingViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleSKUDetail25PublishCatalogLoadingViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        currentPage = 0;
        scaleFactor = 1.0f;
    }

    public void updateScale(float offset, float positionOffset) {
        setTextSize(positionOffset);
        // The factor is the converted selected size divided by the base text size just set. For
        // example, 18 from toPixels(offset) over a text size of 12 gives 1.5. A factor of exactly
        // 1.0 turns scaling off here and in onPageScrolled.
        scaleFactor = toPixels(offset) / getTextSize();
        if (scaleFactor != 1.0f) {
            if (getTabCount() > getCurrentTab()) {
                View child = getTabView(getCurrentTab());
                if (child != null) {
                    child.setScaleX(scaleFactor);
                    child.setScaleY(scaleFactor);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        int initialPage = IndexUtils.wrapIndex(position, getTabCount());
        if (scaleFactor != 1.0f) {
            View child = getTabView(initialPage);
            if (child != null) {
                // The current tab shrinks from scaleFactor at offset 0 to 1.0 at offset 1. With
                // scaleFactor 1.5 and offset 0.25 it gets 1.5 - 0.5 * 0.25 = 1.375.
                float scale = scaleFactor - (scaleFactor - 1.0f) * offset;
                if (scale >= 0.0) {
                    child.setScaleX(scale);
                    child.setScaleY(scale);
                }
            }
            // The pre-increment moves initialPage to the following tab, which grows the opposite
            // way. At offset 0.25 it gets 1.5 - 0.5 * 0.75 = 1.125.
            if (getTabCount() > ++initialPage) {
                child = getTabView(initialPage);
                float scale = scaleFactor - (scaleFactor - 1.0f) * (1.0f - offset);
                if (scale >= 0.0) {
                    child.setScaleX(scale);
                    child.setScaleY(scale);
                }
            }
        }
    }

    public float getDefaultScale() {
        return 1.0f;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        position = IndexUtils.wrapIndex(position, getTabCount());
        // Only the tab recorded at the last selection is reset, so currentPage must track every
        // selection. The bounds check skips the reset when the tab count has dropped.
        if (getTabCount() > this.currentPage) {
            View previous = getTabView(this.currentPage);
            if (previous != null) {
                previous.setScaleX(1.0f);
                previous.setScaleY(1.0f);
            }
        }
        this.currentPage = position;
    }
}
