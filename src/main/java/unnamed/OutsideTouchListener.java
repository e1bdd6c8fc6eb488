/*
 * For each touch, computes the content view's bounds shifted by the padding offsets captured at
 * construction. A touch inside those bounds is left unhandled. A touch outside is copied and
 * rewritten, then passed to the dialog's onTouchEvent, whose result becomes the listener's result.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch listener that forwards touches outside the dialog's content area
 * to the dialog as outside touches.
 */
public final class OutsideTouchListener implements View.OnTouchListener {
  public final Dialog dialog;
  public final int offsetLeft;
  public final int offsetTop;
  public final int touchSlop;

  public OutsideTouchListener(Dialog dialog, Rect paddingRect) {
    this.dialog = dialog;
    offsetLeft = paddingRect.left;
    offsetTop = paddingRect.top;
    // The slop is read once from the dialog's context.
    touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // The touched view must contain android.R.id.content; otherwise the next line throws
    // NullPointerException.
    View content = v.findViewById(android.R.id.content);
    int left = content.getLeft() + offsetLeft;
    // Right and bottom are derived from the shifted left and top, so the offsets move the
    // rectangle without resizing it; content at left 0 with width 300 and offsetLeft 24 covers x
    // 24 to 324.
    int right = left + content.getWidth();
    int top = content.getTop() + offsetTop;
    int bottom = top + content.getHeight();
    RectF rect = new RectF(left, top, right, bottom);

    if (rect.contains(event.getX(), event.getY())) {
      return false;
    } else {
      // The event is copied, so the original seen by other handlers is left unchanged.
      event = MotionEvent.obtain(event);
      if (event.getAction() == MotionEvent.ACTION_UP) {
        event.setAction(MotionEvent.ACTION_OUTSIDE);
      }

      // On these versions every outside touch, not only an up, becomes a down, replacing the
      // ACTION_OUTSIDE set above; with a slop of 8 the event lands at (-9, -9).
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        // Report a down event placed just beyond the window touch slop.
        event.setAction(MotionEvent.ACTION_DOWN);
        event.setLocation(-touchSlop - 1, -touchSlop - 1);
      }

      // The view's click handling runs before the dialog receives the event.
      v.performClick();

      return dialog.onTouchEvent(event);
    }
  }
}
