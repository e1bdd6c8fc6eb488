package subarea.filepath.frames.recoginition.fitsize.inteval;

import android.view.LayoutInflater;
import android.view.View;

/**
 * What a PopupBuilder popup shows: the delegate makes the content view and may give the popup's gravity, offsets
 * and sizes. Each delegate overrides only the few hooks it needs (under the names its callers use); every other
 * hook answers nothing (null view, 0), and the popup takes the first view and the first placement given.
 */
public interface GiftTipDelegate {
    default View createView(LayoutInflater inflater) { return null; }
    default View createContentView(LayoutInflater inflater) { return null; }
    default View getContentView(LayoutInflater inflater) { return null; }
    default View createMoreView(LayoutInflater inflater) { return null; }
    default View createNoStartView(LayoutInflater inflater) { return null; }

    /** android.view.Gravity of the content in its parent (when the popup has no anchor); 0: the builder's. */
    default int getGravity() { return 0; }
    default int getPopupGravity() { return 0; }
    default int getPlacement() { return 0; }
    default int getPosition() { return 0; }

    /** Pixels the content is moved right / down from its place. */
    default int getOffsetX() { return 0; }
    default int getOffsetY() { return 0; }
    default int getXOffset() { return 0; }
    default int getYOffset() { return 0; }
    default int getHorizontalOffset() { return 0; }
    default int getVerticalOffset() { return 0; }
    default int getMarginStart() { return 0; }
    default int getMarginEnd() { return 0; }

    default int getArrowOffset() { return 0; }
    default int getArrowPosition() { return 0; }
    default int getArrowDirection() { return 0; }
    default int getPriority() { return 0; }
    default int getMaxCount() { return 0; }
    default int getPageSize() { return 0; }
    default int getColumnCount() { return 0; }
    default int getItemHeight() { return 0; }
    default int getLayoutType() { return 0; }
    default int getRequestCode() { return 0; }
    default int getMaxHeight() { return 0; }
    default int getDisplayType() { return 0; }
    default int getViewType() { return 0; }
    default int getSpanSize() { return 0; }
    default int getSpanCount() { return 0; }
    default int getType() { return 0; }
    default int getAnimationType() { return 0; }
    default int getPopupWidth() { return 0; }
    default int getFlags() { return 0; }
    default int getAutoDismissMs() { return 0; }
    default boolean isDismissible() { return true; }

    /** The content view: the first that one of the view hooks makes. */
    static View inflate(GiftTipDelegate delegate, LayoutInflater inflater) {
        View view = delegate.createView(inflater);
        if (view == null) view = delegate.createContentView(inflater);
        if (view == null) view = delegate.getContentView(inflater);
        if (view == null) view = delegate.createMoreView(inflater);
        if (view == null) view = delegate.createNoStartView(inflater);
        return view;
    }

    /** The gravity: the first non-zero answer of the gravity hooks (0: none). */
    static int gravityOf(GiftTipDelegate delegate) {
        int gravity = delegate.getGravity();
        if (gravity == 0) gravity = delegate.getPopupGravity();
        if (gravity == 0) gravity = delegate.getPlacement();
        if (gravity == 0) gravity = delegate.getPosition();
        return gravity;
    }

    static int offsetXOf(GiftTipDelegate delegate) {
        return delegate.getOffsetX() + delegate.getXOffset() + delegate.getHorizontalOffset() + delegate.getMarginStart();
    }

    static int offsetYOf(GiftTipDelegate delegate) {
        return delegate.getOffsetY() + delegate.getYOffset() + delegate.getVerticalOffset();
    }
}
