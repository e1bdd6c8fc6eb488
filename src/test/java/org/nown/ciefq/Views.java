package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Looks up views in a laid-out tree: the text view showing a text, the first list; and the resumed page of a type.
 * Taps a view as a user does, in its window.
 */
final class Views {
  private Views() {
  }

  static View find(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = find(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  static RecyclerView recycler(View v) {
    return first(v, RecyclerView.class);
  }

  /** The first view of the type in the tree, the root included (depth first). */
  static <T> T first(View v, Class<T> type) {
    if (type.isInstance(v)) return type.cast(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        T found = first(((ViewGroup) v).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The resumed fragment of the type among the manager's fragments and theirs, nested pagers included. */
  static <T extends Fragment> T resumed(FragmentManager fm, Class<T> type) {
    for (Fragment f : fm.getFragments()) {
      if (type.isInstance(f) && f.isResumed()) return type.cast(f);
      T inner = f.isAdded() ? resumed(f.getChildFragmentManager(), type) : null;
      if (inner != null) return inner;
    }
    return null;
  }

  /**
   * Taps the view as a user does: scrolled into sight where a scrolling parent holds it, it must have a size and lie
   * inside its window; the touch goes to the window's root at the view's centre (so a view that covers it takes it).
   */
  static void tap(View v) {
    v.getRootView().requestLayout(); // laid out by its window, whatever a test measured by hand
    shadowOf(Looper.getMainLooper()).idle();
    v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
    shadowOf(Looper.getMainLooper()).idle();
    View root = v.getRootView();
    int[] at = new int[2];
    v.getLocationInWindow(at);
    String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
    assertTrue(name + " has no size or lies outside its window", v.getWidth() > 0 && v.getHeight() > 0 && at[0] >= 0
        && at[1] >= 0 && at[0] + v.getWidth() <= root.getWidth() && at[1] + v.getHeight() <= root.getHeight());
    long now = SystemClock.uptimeMillis();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
    }
    shadowOf(Looper.getMainLooper()).idle();
  }
}
