/*
 * Hands out input connections built by a Session while open, recording each returned Disposable in
 * a shared list guarded by lock. When a connection is disposed through its subscription callback,
 * its entry is removed, and onClose runs once the list is empty. close marks the object closed,
 * disposes every entry whose reference still resolves and clears the list, after which
 * createInputConnection returns null.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReusableInputSession {
    public final Session session;
    public final Function0<Unit> onClose;
    /**
     * Set to true by close and never reset in this class, so a closed session stays closed.
     */
    public boolean closed;
    public final Object lock;
    /**
     * Entries are read through get(), which can return null; close skips those.
     */
    public final NodeStack<WeakRef<Disposable>> subscriptions;

    public ReusableInputSession(Session inputConnectionFactory, Function0<Unit> onClose) {
        this.session = inputConnectionFactory;
        this.onClose = onClose;
        this.lock = new Object();
        // Starts with room for 16 entries and size 0.
        this.subscriptions = new NodeStack<>(new WeakRef[16], 0);
    }

    public final InputConnection createInputConnection(EditorInfo editorInfo) {
        // Drops the disposed connection from the list and reports when none are left.
        class DisposeAction extends Lambda implements Function1<Disposable, Unit> {
            DisposeAction() {
                super(1);
            }

            @Override
            public Unit invoke(Disposable disposable) {
                dispose(disposable);
                return Unit.INSTANCE;
            }

            /**
             * Disposes first, then removes only the first matching entry.
             */
            public void dispose(Disposable disposable) {
                disposable.dispose();
                NodeStack nodeStack = ReusableInputSession.this.subscriptions;
                Object[] objArr = nodeStack.items;
                int size = nodeStack.size();
                // Linear search; i ends as -1 when no entry matches, so the removal below is
                // skipped.
                int i = 0;
                while (true) {
                    if (i >= size) {
                        i = -1;
                        break;
                    } else if (Intrinsics.areEqual(objArr[i], disposable)) {
                        break;
                    } else {
                        i++;
                    }
                }
                if (i >= 0) {
                    ReusableInputSession.this.subscriptions.removeAt(i);
                }
                // The empty check runs whether or not an entry was removed, so onClose fires
                // whenever the list is empty after a dispose.
                if (ReusableInputSession.this.subscriptions.size() == 0) {
                    ReusableInputSession.this.onClose.invoke();
                }
            }
        }
        // Holding lock makes the closed check and the add one step relative to close, so no entry
        // is added after close clears the list.
        synchronized (this.lock) {
            if (!this.closed) {
                // The DisposeAction passed here is what later removes this entry and may trigger
                // onClose.
                Disposable subscribe = Subscriptions.subscribe(this.session.onCreateInputConnection(editorInfo), new DisposeAction());
                this.subscriptions.add(new WeakRef<>(subscribe));
                return subscribe;
            }
            return null;
        }
    }

    public final boolean isOpen() {
        return !this.closed;
    }

    public final void close() {
        synchronized (this.lock) {
            // Sets the flag under the same lock before disposing, so no new connection can
            // register during the loop.
            this.closed = true;
            NodeStack nodeStack = this.subscriptions;
            Object[] objArr = nodeStack.items;
            int size = nodeStack.size();
            for (int i = 0; i < size; i++) {
                Object obj = objArr[i];
                Disposable disposable = (Disposable) ((WeakRef) obj).get();
                if (disposable != null) {
                    disposable.dispose();
                }
            }
            // Clearing after the loop drops every entry, including those whose reference had
            // already gone null.
            this.subscriptions.clear();
            Unit unit = Unit.INSTANCE;
        }
    }
}
