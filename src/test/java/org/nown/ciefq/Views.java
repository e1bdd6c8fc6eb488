package org.nown.ciefq;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

/** Looks up views in a laid-out tree: the text view showing a text, the first list; and the resumed page of a type. */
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
}
