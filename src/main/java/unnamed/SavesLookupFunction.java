/*
 * One-argument callback bound to a PrivateChatFragment and an index; invoke casts its argument to
 * ActionResponse and forwards all three to handleCpCancelAction1 for kind 0 or to onCpAccepted for
 * any other kind, throwing ClassCastException for other argument types.
 */
package unnamed;

import subarea.filepath.axis.dete.saves.PrivateChatFragment;
import kotlin.jvm.functions.Function1;

public final class SavesLookupFunction implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
               return PrivateChatFragment.handleCpCancelAction1(this.owner, this.index, (ActionResponse) p1);
            default:
                return PrivateChatFragment.onCpAccepted(this.owner, this.index, (ActionResponse) p1);
        }
    }

    public final int kind;

    public SavesLookupFunction(PrivateChatFragment owner, int index , int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    public final PrivateChatFragment owner;
    public final int index;
}
