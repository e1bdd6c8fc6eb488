package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Forwards every content change to its owner.
 */
public final class ContentChangeObserver extends ContentObserver {
    public final ChangeOwner owner;

    public ContentChangeObserver(ChangeOwner owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        this.owner.notifyChanged();
    }
}
