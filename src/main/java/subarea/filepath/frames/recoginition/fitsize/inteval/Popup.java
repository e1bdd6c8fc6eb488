package subarea.filepath.frames.recoginition.fitsize.inteval;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

/**
 * A popup drawn over a screen: its content view sits in a full-size overlay that is added to a parent view (the
 * activity's content by default), at a gravity and offset or just below an anchor view (above it where it does not
 * fit below). A touch outside the content closes it when it is cancelable, and back closes it when it is focusable.
 * PopupBuilder fills it in.
 */
public class Popup {
    private View contentView;
    private GiftTipDelegate delegate;
    private ViewGroup parentView;
    private View anchorView;
    private int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    private int offset;
    private int offsetX;
    private int overlayColor;
    private int enterAnimation;
    private int exitAnimation;
    private boolean cancelable = true;
    private boolean focusable;
    private Runnable onShowListener;
    private Runnable onDismissListener;
    private FrameLayout overlay;
    private boolean dismissing;

    public Popup(View contentView) {
        this.contentView = contentView;
    }

    public View getContentView() {
        return contentView;
    }

    /** Without a content view, the delegate makes it when the popup is first shown. */
    public void setDelegate(GiftTipDelegate delegate) {
        this.delegate = delegate;
    }

    /** The view the popup is added to; null: the activity's content view. */
    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    /** The content then sits just below this view, offset further down by the offset. */
    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Pixels the content is moved down from its place. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /** Pixels the content is moved right from its place. */
    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    /** The colour laid over the screen behind the content; 0 leaves it clear. */
    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }

    public void setEnterAnimation(int animRes) {
        enterAnimation = animRes;
    }

    public void setExitAnimation(int animRes) {
        exitAnimation = animRes;
    }

    /** Whether a touch outside the content closes the popup. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Whether the popup takes focus, so that back closes it. */
    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void setOnShowListener(Runnable listener) {
        onShowListener = listener;
    }

    public void setOnDismissListener(Runnable listener) {
        onDismissListener = listener;
    }

    public boolean isShowing() {
        return overlay != null;
    }

    public void show(Activity activity) {
        if (overlay != null || activity == null || activity.isFinishing()) return;
        ViewGroup parent = parentView != null ? parentView : (ViewGroup) activity.findViewById(android.R.id.content);
        if (parent == null) return;
        if (contentView == null && delegate != null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            contentView = delegate.createView(inflater);
            if (contentView == null) contentView = delegate.createContentView(inflater);
            if (contentView == null) contentView = delegate.getContentView(inflater);
            if (contentView == null) contentView = delegate.createMoreView(inflater);
            if (contentView == null) contentView = delegate.createNoStartView(inflater);
        }
        if (contentView == null) return;
        FrameLayout layer = new FrameLayout(activity);
        layer.setBackgroundColor(overlayColor);
        layer.setClickable(true);
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) dismiss();
            }
        });
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        contentView.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (anchorView != null) {
            Rect anchor = new Rect();
            Rect frame = new Rect();
            anchorView.getGlobalVisibleRect(anchor);
            parent.getGlobalVisibleRect(frame);
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.leftMargin = anchor.left - frame.left + offsetX;
            lp.topMargin = anchor.bottom - frame.top + offset;
            // as a drop-down does: above the anchor where it doesn't fit below, and inside the frame's sides
            contentView.measure(View.MeasureSpec.makeMeasureSpec(frame.width(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(frame.height(), View.MeasureSpec.AT_MOST));
            if (lp.topMargin + contentView.getMeasuredHeight() > frame.height()) {
                lp.topMargin = anchor.top - frame.top - offset - contentView.getMeasuredHeight();
            }
            lp.leftMargin = Math.max(0, Math.min(lp.leftMargin, frame.width() - contentView.getMeasuredWidth()));
        } else {
            lp.gravity = gravity;
            lp.topMargin = offset;
            lp.leftMargin = offsetX;
        }
        layer.addView(contentView, lp);
        if (focusable) {
            layer.setFocusableInTouchMode(true);
            layer.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        dismiss();
                        return true;
                    }
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
        overlay = layer;
        dismissing = false;
        parent.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (focusable) layer.requestFocus();
        if (enterAnimation != 0) {
            contentView.startAnimation(AnimationUtils.loadAnimation(activity, enterAnimation));
        }
        if (onShowListener != null) onShowListener.run();
    }

    /** Closes the popup, after its exit animation if it has one. */
    public void dismiss() {
        final FrameLayout layer = overlay;
        if (layer == null || dismissing) return;
        dismissing = true;
        if (exitAnimation != 0) {
            Animation exit = AnimationUtils.loadAnimation(layer.getContext(), exitAnimation);
            exit.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    layer.post(new Runnable() {
                        @Override
                        public void run() {
                            remove(layer);
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            contentView.startAnimation(exit);
        } else {
            remove(layer);
        }
    }

    private void remove(FrameLayout layer) {
        if (overlay != layer) return;
        overlay = null;
        dismissing = false;
        if (layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer.removeView(contentView);
        if (onDismissListener != null) onDismissListener.run();
    }
}
