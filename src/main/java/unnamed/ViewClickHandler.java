package unnamed;

import android.view.View;

/** A click forwarded to its screen: FriendContactsFragment's empty view reloads the friend list. */
public final class ViewClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ViewClickHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FriendContactsFragment.callOnClearClick((FriendContactsFragment) owner, view);
    }
}
