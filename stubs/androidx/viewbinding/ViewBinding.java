package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding:viewbinding (not served here): the interface that the
 * generated-style *Binding classes implement.
 */
public interface ViewBinding {
    View getRoot();
}
