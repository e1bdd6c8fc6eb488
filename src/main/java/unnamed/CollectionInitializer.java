package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The lazy friend lists of FriendContactsFragment: 21 the backup taken before a search, 22 every
 * loaded friend, any other the shown list.
 */
public final class CollectionInitializer implements Function0 {
    public final int kind;

    public CollectionInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 21:
                return FriendContactsFragment.callCreateEmptyList();
            case 22:
                return FriendContactsFragment.callCreateAllList();
            default:
                return FriendContactsFragment.callCreateFriendList();
        }
    }
}
