/*
 * Function1 that routes one value to one of two FriendContactsFragment handlers chosen by
 * switchingField. Value 0 casts the value to FriendListResponse for the friends result; any other
 * value casts it to List for the search result.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class DelegatingInvoker implements Function1 {
    public final int switchingField;
    public final FriendContactsFragment owner;

    public DelegatingInvoker(FriendContactsFragment owner, int switchingField) {
        this.switchingField = switchingField;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (switchingField) {
            case 0:
                return FriendContactsFragment.callHandleFriendsResult(owner, (FriendListResponse) value);
            default:
                return FriendContactsFragment.callHandleSearchResult(owner, (List) value);
        }
    }
}
