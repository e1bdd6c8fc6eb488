package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class EditorActionHandler
    implements TextView.OnEditorActionListener
{
    public final Fragment fragment;
    public final int index;

    public EditorActionHandler(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only FriendContactsFragment builds this listener (index 1). The stored fragment must
        // match, or the cast throws ClassCastException.
        switch (this.index) {
            default:
                return FriendContactsFragment.handleEditorAction((FriendContactsFragment) this.fragment, textView, actionId, keyEvent);
        }
    }

}
