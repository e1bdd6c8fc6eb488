package subarea.filepath.frames.recoginition.fitsize.inteval;

import android.view.View;
import android.view.ViewGroup;

/**
 * Collects the settings of a Popup (content or GiftTipDelegate, parent or anchor, gravity, offsets, animations,
 * outside touch, focus, listener) and builds it. Callers name the same setting in several ways; each form is here.
 */
public class PopupBuilder {

    /** Told when the popup is shown (onShow, then onShown) and when it is gone (onDismiss). */
    public interface PopupDismissListener {
        default void onShow() {
        }

        default void onShown() {
        }

        void onDismiss();
    }

    private View content;
    private GiftTipDelegate delegate;
    private ViewGroup parent;
    private View anchor;
    private boolean overlayTarget;
    private int gravity;
    private int offsetY;
    private int overlayColor;
    private int enterAnimation;
    private int exitAnimation;
    private boolean cancelable = true;
    private boolean focusable;
    private int duration;
    private PopupDismissListener listener;

    // content

    public PopupBuilder contentView(View view) {
        content = view;
        return this;
    }

    public PopupBuilder setDelegate(GiftTipDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    public PopupBuilder attachDelegate(GiftTipDelegate delegate) {
        return setDelegate(delegate);
    }

    public PopupBuilder setContentDelegate(GiftTipDelegate delegate) {
        return setDelegate(delegate);
    }

    public PopupBuilder setTipDelegate(GiftTipDelegate delegate) {
        return setDelegate(delegate);
    }

    public PopupBuilder setContent(GiftTipDelegate delegate) {
        return setDelegate(delegate);
    }

    public PopupBuilder addComponent(GiftTipDelegate delegate) {
        return setDelegate(delegate);
    }

    // where

    public PopupBuilder setParent(View parent) {
        this.parent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        return this;
    }

    public PopupBuilder setParentView(View parent) {
        return setParent(parent);
    }

    /** The content sits just below the anchor; an anchor that is the screen's content view is the parent. */
    public PopupBuilder setAnchor(View anchor) {
        if (anchor != null && anchor.getId() == android.R.id.content) {
            this.anchor = null;
            return setParent(anchor);
        }
        this.anchor = anchor;
        return this;
    }

    public PopupBuilder setAnchorView(View anchor) {
        return setAnchor(anchor);
    }

    public PopupBuilder setTargetView(View anchor) {
        return setAnchor(anchor);
    }

    /** The content covers the anchor (its top at the anchor's top) instead of sitting below it. */
    public PopupBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    public PopupBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public PopupBuilder gravity(int gravity) {
        return setGravity(gravity);
    }

    public PopupBuilder setOffset(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public PopupBuilder setOffsetY(int offsetY) {
        return setOffset(offsetY);
    }

    // look

    /** 0: the screen behind stays clear; any other style dims it. */
    public PopupBuilder setStyle(int style) {
        overlayColor = style == 0 ? 0 : 0x66000000;
        return this;
    }

    /** Alpha (0-255) of the black laid over the screen behind the content. */
    public PopupBuilder setAlpha(int alpha) {
        overlayColor = (alpha & 0xff) << 24;
        return this;
    }

    public PopupBuilder setEnterAnimation(int animRes) {
        enterAnimation = animRes;
        return this;
    }

    public PopupBuilder setExitAnimation(int animRes) {
        exitAnimation = animRes;
        return this;
    }

    /** Milliseconds after which the shown popup closes by itself; 0: it stays. */
    public PopupBuilder setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    // behaviour

    public PopupBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public PopupBuilder cancelable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public PopupBuilder setOutsideTouchable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public PopupBuilder setDismissOnOutside(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public PopupBuilder setOutsideDismiss(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public PopupBuilder setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public PopupBuilder setDismissListener(PopupDismissListener listener) {
        this.listener = listener;
        return this;
    }

    public PopupBuilder dismissListener(PopupDismissListener listener) {
        return setDismissListener(listener);
    }

    public PopupBuilder setVisibilityListener(PopupDismissListener listener) {
        return setDismissListener(listener);
    }

    public Popup build() {
        final Popup popup = new Popup(content);
        popup.setDelegate(delegate);
        popup.setParentView(parent);
        popup.setAnchorView(anchor);
        int offsetX = 0;
        int y = offsetY;
        int g = gravity;
        if (delegate != null) {
            int dg = delegate.getGravity();
            if (dg == 0) dg = delegate.getPopupGravity();
            if (dg == 0) dg = delegate.getPlacement();
            if (dg == 0) dg = delegate.getPosition();
            if (dg != 0) g = dg;
            offsetX = delegate.getOffsetX() + delegate.getXOffset() + delegate.getHorizontalOffset() + delegate.getMarginStart();
            y += delegate.getOffsetY() + delegate.getYOffset() + delegate.getVerticalOffset();
        }
        if (anchor != null && overlayTarget) y -= anchor.getHeight();
        if (g != 0) popup.setGravity(g);
        popup.setOffset(y);
        popup.setOffsetX(offsetX);
        popup.setOverlayColor(overlayColor);
        popup.setEnterAnimation(enterAnimation);
        popup.setExitAnimation(exitAnimation);
        popup.setCancelable(cancelable);
        popup.setFocusable(focusable);
        final PopupDismissListener l = listener;
        final int autoDismiss = duration;
        final int[] showCount = new int[1];
        popup.setOnShowListener(new Runnable() {
            @Override
            public void run() {
                final int shown = ++showCount[0];
                if (autoDismiss > 0 && popup.getContentView() != null) {
                    popup.getContentView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (showCount[0] == shown) popup.dismiss();
                        }
                    }, autoDismiss);
                }
                if (l != null) {
                    l.onShow();
                    l.onShown();
                }
            }
        });
        if (l != null) {
            popup.setOnDismissListener(new Runnable() {
                @Override
                public void run() {
                    l.onDismiss();
                }
            });
        }
        return popup;
    }

    public Popup create() {
        return build();
    }
}
