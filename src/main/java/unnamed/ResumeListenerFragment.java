/*
 * Forwards this fragment's onResume to every registered listener each time it resumes. The set
 * holds listeners through weak keys, so a listener with no other strong reference drops out
 * without being removed; the lock keeps adds from racing with the notification loop.
 */
package unnamed;

import android.app.Fragment;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ResumeListenerFragment extends Fragment {
  public final Set<ResumeListener> listeners =
      Collections.newSetFromMap(new WeakHashMap<ResumeListener, Boolean>());
  public final Object lock = new Object();

  public void addListener(ResumeListener resumeListener) {
    synchronized (lock) {
      listeners.add(resumeListener);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    synchronized (lock) {
      for (ResumeListener listener : listeners) {
        if (listener != null) {
          listener.onResume();
        }
      }
    }
  }
}
