/*
 * Routes an Integer id to one of three static handlers on MemberAdminFragment. The handler is
 * chosen by the kind fixed at construction.
 */
package unnamed;

import androidx.core.util.Consumer;

/** Passes an Integer value on to one of the target's handlers, chosen by kind. */
public final class IntCallbackDispatcher implements Consumer {
    public final int kind;
    public final MemberAdminFragment target;

    public IntCallbackDispatcher(MemberAdminFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        // Kind 0 marks the member, 1 removes it, and any other value (for example 2 or -1) marks
        // it as admin. The argument must be an Integer, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0: MemberAdminFragment.markMemberById(this.target, (Integer) arg); break;
            case 1: MemberAdminFragment.removeMemberById(this.target, (Integer) arg); break;
            default: MemberAdminFragment.markAdminById(this.target, (Integer) arg); break;
        }
    }
}
